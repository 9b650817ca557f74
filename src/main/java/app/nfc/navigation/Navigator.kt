package app.nfc.navigation

/** Where the NFC playground can go. */
fun interface Navigator {
    fun navigateBack()
}
