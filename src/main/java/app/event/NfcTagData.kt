/*
 * Snapshot of a read NFC tag, exposing id, records and type getters derived from its stored
 * fields.
 */
package app.event

data class NfcTagData(
    val tagId: String,
    val technologies: ArrayList<String>,
    val ndefRecords: List<NdefRecordData>,
    val rawMessage: String
) {
    val id: String get() = tagId

    val records: List<NdefRecordData> get() = ndefRecords

    /** The tag's technologies, as its type. */
    val type: String get() = technologies.joinToString(", ")
}
