/*
 * Two composables for labelled text. One forwards to the balloon's labelled text; the other shows
 * a label next to a localized date.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** [label] as a card's heading (the balloon's labeled text). */
@Composable
fun LabeledText(label: String, modifier: Modifier = Modifier) {
    // The label is passed as the name argument, and the modifier is passed through unchanged.
    app.balloon.LabeledText(name = label, modifier = modifier)
}

/** [label] followed by [date] in the medium date format. */
@Composable
fun LabeledDate(label: String, date: LocalDate, modifier: Modifier = Modifier) {
    Row(modifier) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        // Leaves a 4 dp gap between the label and the date.
        Spacer(Modifier.width(4.dp))
        // The formatter takes the current default locale, so the date's wording follows the device
        // language.
        Text(date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)), style = MaterialTheme.typography.labelMedium)
    }
}
