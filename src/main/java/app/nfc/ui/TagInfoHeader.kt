/*
 * Shows a read tag's identity as a "TAG" InfoCard with two rows: the tag ID and its technologies
 * joined with ", ".
 */
package app.nfc.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.event.NfcTagData

@Composable
fun TagInfoHeader(
    tag: NfcTagData,
    primaryColor: Color,
    secondaryColor: Color,
    surfaceColor: Color,
    accentColor: Color
) {
    InfoCard(
        "TAG", listOf(
            "ID" to tag.tagId,
            "TECH" to tag.technologies.joinToString(", ")
        ), primaryColor, secondaryColor, surfaceColor, accentColor
    )
}
