/*
 * Draws one reminder row from its stored time, name and on/off state.
 */
package app.timepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.onboarding.ui.formatTime
import com.evrivia.core.models.HourFormat
import java.util.Calendar

/** A reminder's row: its time in [hourFormat] and its [name]; a tap opens it, the switch turns it on or off. */
@Composable
fun timeDisplay(
    name: String,
    time: Long,
    hourFormat: HourFormat,
    active: Boolean,
    onToggle: () -> Unit,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Calendar uses the device time zone, so hour and minute are local: time 0 gives hour 1,
    // minute 0 in a zone one hour ahead of UTC.
    val calendar = Calendar.getInstance().apply { timeInMillis = time }
    Row(modifier.clickable(enabled, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(formatTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), hourFormat), style = MaterialTheme.typography.titleMedium)
            // A blank name leaves the row showing the time only.
            if (name.isNotBlank()) Text(name, style = MaterialTheme.typography.bodySmall)
        }
        // The switch ignores the value it offers and only calls onToggle, so it keeps showing
        // active until the caller passes a new value; enabled turns off both the switch and the
        // row's tap.
        Switch(active, { onToggle() }, enabled = enabled)
    }
}
