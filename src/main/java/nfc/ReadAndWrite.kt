/*
 * Defines an NfcWriteRequest variant that holds a new URI payload string.
 */
package nfc

data class ReadAndWrite(val newUriPayload: String) : NfcWriteRequest
