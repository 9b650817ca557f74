/*
 * Supplies the NFC debugger's building blocks. The idle actions, the pending-request prompt and
 * the result card pass their inputs on to ActionButtons, PulsingScanPrompt and MessageCard. The
 * card, row and empty-state pieces lay out monospace text themselves. Nothing here holds state:
 * every piece draws only what its caller passes in.
 */
package app.nfc.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The debugger's idle card: the read, write and clear actions. */
@Composable
fun IdleContent(
    onRead: () -> Unit,
    onWrite: () -> Unit,
    onClear: () -> Unit,
    surfaceColor: Color,
    dividerColor: Color,
    successColor: Color,
    accentColor: Color,
    secondaryColor: Color,
    textColor: Color,
    errorColor: Color,
) = ActionButtons(onRead, onWrite, onClear, textColor, secondaryColor, surfaceColor, accentColor, dividerColor, secondaryColor, errorColor)

/** A pending request's label. */
@Composable
fun PulsingText(text: String, color: Color, textColor: Color) = PulsingScanPrompt(text, color, textColor)

/** A finished request: its mark, title and detail, and the button back to idle. */
@Composable
fun ResultContent(
    icon: String,
    title: String,
    detail: String,
    color: Color,
    onReset: () -> Unit,
    surfaceColor: Color,
    dividerColor: Color,
    textColor: Color,
) = MessageCard(icon, title, detail, color, onReset, textColor, dividerColor, surfaceColor)

/** A titled card of rows. */
@Composable
fun PixelCard(
    title: String,
    accent: Color,
    surfaceColor: Color,
    primaryColor: Color,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Padding before the background spaces cards apart outside their fill, and padding after it
    // insets the title and rows inside the 4dp rounded fill.
    Column(
        Modifier.fillMaxWidth().padding(vertical = 6.dp).background(surfaceColor, RoundedCornerShape(4.dp)).padding(12.dp),
    ) {
        // The title takes the accent colour, and the caller's rows follow it in the same column,
        // so content decides their order and spacing.
        Text(title, color = accent, fontSize = 11.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace)
        content()
    }
}

/** One labelled value. */
@Composable
fun InfoRow(label: String, value: String, color: Color = Color.Unspecified) {
    // Label and value sit side by side, and the label's 12dp end padding keeps them apart.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, Modifier.padding(end = 12.dp), fontSize = 12.sp, fontFamily = FontFamily.Monospace)
        // The default Unspecified colour leaves the value's colour to the surrounding text style.
        Text(value, color = color, fontSize = 12.sp, fontFamily = FontFamily.Monospace)
    }
}

/** Shown when a tag holds no records. */
@Composable
fun EmptyState(accentColor: Color) {
    // The label is fixed text rather than a string resource, so it reads the same in every locale.
    Text("NO RECORDS", Modifier.padding(16.dp), color = accentColor, fontFamily = FontFamily.Monospace)
}
