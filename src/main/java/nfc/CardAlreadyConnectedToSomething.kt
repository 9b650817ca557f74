/*
 * NfcFailure state whose only data is the card payload string.
 */
package nfc

data class CardAlreadyConnectedToSomething(
    val cardPayload: String
) : NfcState.NfcFailure
