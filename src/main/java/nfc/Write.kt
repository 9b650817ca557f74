/*
 * Defines an NfcWriteRequest variant that carries a URI payload string.
 */
package nfc

data class Write(val uriPayload: String) : NfcWriteRequest
