/*
 * NfcFailure state that carries only a message string.
 */
package nfc

data class Error(
    val msg: String
) : NfcState.NfcFailure
