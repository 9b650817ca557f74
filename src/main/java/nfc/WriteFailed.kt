/*
 * Defines a failed NfcState whose reason simply returns the stored message.
 */
package nfc

data class WriteFailed(val msg: String) : NfcState {
    val reason: String get() = msg
}
