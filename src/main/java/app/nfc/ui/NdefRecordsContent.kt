/*
 * Lists the NDEF contents of a read tag as one lazily scrolling column. The column starts with the
 * tag header, then shows one PixelCard per record, chosen by the record's NfcRecordData subtype,
 * and ends with a placeholder when the tag has no records. Every card uses the same accent,
 * surface and primary colours, so the colours passed in here set the whole list.
 */
package app.nfc.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.event.NfcRecordData
import app.event.NfcTagData

@Composable
fun NdefRecordsContent(
    tag: NfcTagData,
    primaryColor: Color,
    secondaryColor: Color,
    surfaceColor: Color,
    accentColor: Color
) {
    LazyColumn {
        // The header is the first lazy item, so it scrolls away with the records rather than
        // staying pinned.
        item { TagInfoHeader(tag, primaryColor, secondaryColor, surfaceColor, accentColor) }

        // Record cards follow the order of tag.ndefRecords, one item per record, and each subtype
        // gets its own title and rows.
        items(tag.ndefRecords) { record ->
            when (record) {
                is NfcRecordData.UriRecord -> PixelCard(
                    title = "URI",
                    accent = accentColor,
                    surfaceColor = surfaceColor,
                    primaryColor = primaryColor
                ) {
                    InfoRow("URI", record.uri)
                }

                is NfcRecordData.TextRecord -> PixelCard(
                    title = "TEXT",
                    accent = accentColor,
                    surfaceColor = surfaceColor,
                    primaryColor = primaryColor
                ) {
                    InfoRow("TEXT", record.text)
                    InfoRow("LANG", record.languageCode)
                }

                is NfcRecordData.MimeRecord -> PixelCard(
                    title = "MIME / APP",
                    accent = accentColor,
                    surfaceColor = surfaceColor,
                    primaryColor = primaryColor
                ) {
                    InfoRow("TYPE", record.mimeType)
                    // Text is optional for MIME records; the divider and TEXT row appear only when
                    // it is present, and the TEXT row takes primaryColor.
                    if (record.text != null) {
                        HorizontalDivider(color = accentColor.copy(alpha = 0.15f))
                        InfoRow("TEXT", record.text, primaryColor)
                    }
                }

                is NfcRecordData.ExternalRecord -> PixelCard(
                    title = "EXTERNAL TYPE",
                    accent = accentColor,
                    surfaceColor = surfaceColor,
                    primaryColor = primaryColor
                ) {
                    InfoRow("DOMAIN", record.domain)
                    InfoRow("TYPE", record.type)
                    // The same optional-text layout as MIME records: DOMAIN and TYPE always show,
                    // and the divider and TEXT appear only when text is non-null.
                    if (record.text != null) {
                        HorizontalDivider(color = accentColor.copy(alpha = 0.15f))
                        InfoRow("TEXT", record.text, primaryColor)
                    }
                }

                is NfcRecordData.RawRecord -> PixelCard(
                    title = "RAW",
                    accent = accentColor,
                    surfaceColor = surfaceColor,
                    primaryColor = primaryColor
                ) {
                    InfoRow("TNF", record.tnf)
                    InfoRow("TYPE", record.type)
                    // Only the payload length is shown, so a 12-byte payload reads "12 bytes" and
                    // its content is not displayed.
                    InfoRow("PAYLOAD", "${record.payload.size} bytes")
                }
            }
        }

        // This runs after the record items, so an empty tag still shows the header with the
        // placeholder below it.
        if (tag.ndefRecords.isEmpty()) item { EmptyState(accentColor) }
    }
}
