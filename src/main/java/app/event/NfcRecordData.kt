package app.event

/** An NDEF record as the debugger shows it, by kind. */
sealed interface NfcRecordData {
    data class UriRecord(val uri: String) : NfcRecordData

    data class TextRecord(val text: String, val languageCode: String) : NfcRecordData

    data class MimeRecord(val mimeType: String, val text: String?) : NfcRecordData

    data class ExternalRecord(val domain: String, val type: String, val text: String?) : NfcRecordData

    class RawRecord(val tnf: String, val type: String, val payload: ByteArray) : NfcRecordData
}
