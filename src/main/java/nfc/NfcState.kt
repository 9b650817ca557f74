package nfc

/**
 * State of an NFC read or write session, as shown to the user.
 */
interface NfcState {
    /** States that report a failure. */
    interface NfcFailure : NfcState
}
