/*
 * Holds one NDEF record: its index, TNF, optional type and payload, and hex payload.
 */
package app.event

data class NdefRecordData(
    val index: Int,
    val tnf: String,
    val type: String?,
    val payload: String?,
    val payloadHex: String
)
