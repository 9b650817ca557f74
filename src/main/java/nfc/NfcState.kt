package nfc

import app.event.NfcTagData

/**
 * State of an NFC read or write session, as shown to the user.
 */
interface NfcState {
    /** States that report a failure. */
    interface NfcFailure : NfcState {
        /** What went wrong: an [Error]'s message, else the failure itself. */
        val message: String get() = (this as? nfc.Error)?.msg ?: toString()
    }

    /** Waiting for the user to ask for a read, write or clear. */
    data object Idle : NfcState

    /** A request is pending: [message] asks for a tag. */
    data class Scanning(val message: String) : NfcState

    data class ReadSuccess(val tag: NfcTagData) : NfcState

    data class Success(val message: String) : NfcState

    data class Error(val message: String) : NfcState
}
