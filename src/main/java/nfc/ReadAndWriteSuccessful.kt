/*
 * Success NfcState holding a single payload string.
 */
package nfc

data class ReadAndWriteSuccessful(
    val payload: String
) : NfcState
