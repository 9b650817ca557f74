package app.nfc

/** What the user asks of the NFC debugger. */
sealed interface NfcEvent {
    data object StartRead : NfcEvent

    data object StartWrite : NfcEvent

    data object StartClear : NfcEvent

    data object Reset : NfcEvent
}
