package nfc

/**
 * State of an NFC read or write session, as shown to the user.
 */
interface NfcState {
    /** States that report a failure. */
    interface NfcFailure : NfcState {
        /** What went wrong: an [Error]'s message, else the failure itself. */
        val message: String get() = (this as? Error)?.msg ?: toString()
    }
}
