/*
 * NfcState holding a message string, which reason returns unchanged.
 */
package nfc

data class ClearFailed(
    val msg: String
) : NfcState {
    val reason: String get() = msg
}
