/*
 * Renders the onboarding preferences page from OnboardingScreenState and reports each choice as an
 * event object through onEvent. The page shows only what the state holds, so a choice appears once
 * the state passed in reflects it. The sections cover the first weekday, the hour format, the
 * heat-map colour and the daily reminder, followed by a finish button that calls onDone.
 * DailyReminder reads the reminder's stored time as local hour and minute and opens a platform
 * time picker. formatTime prints a time in the chosen hour format.
 */
package app.onboarding.ui

import android.app.TimePickerDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp
import app.defaults.DefaultHeatmapColors
import boardscreen.ColorSwatch
import com.evrivia.core.models.HourFormat
import com.evrivia.habittracker.R
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale
import onboarding.ColorChosen
import onboarding.DailyReminderTimeChosen
import onboarding.DailyReminderToggled
import onboarding.FirstDayOfWeekChosen
import onboarding.HourFormatChosen
import onboarding.OnboardingScreenState

/**
 * The last onboarding page: first day of the week, hour format, colour and the daily reminder,
 * then [onDone].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PreferencesPage(
    state: OnboardingScreenState,
    onEvent: (Any) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier,
) {
    // One spacing value serves as both the side padding and the gap between sections.
    val spacing = 16.dp
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(horizontal = spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
    ) {
        Text(stringResource(R.string.onboarding_preferences_title), style = MaterialTheme.typography.headlineMedium)

        Text(stringResource(com.evrivia.R.string.label_first_week_day), style = MaterialTheme.typography.titleMedium)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (day in state.generatedDaysOfWeek) {
                // A chip is selected when its day equals the state's first day. A click only sends
                // the event, so the selection moves once the state changes.
                FilterChip(
                    selected = day == state.heatMapFirstDayOfWeek,
                    onClick = { onEvent(FirstDayOfWeekChosen(day)) },
                    label = { Text(day.getDisplayName(TextStyle.FULL, Locale.getDefault())) },
                )
            }
        }
        // The week as the heat map will show it, starting on the chosen day.
        Text(
            state.daysOfWeek.joinToString("  ") { it.getDisplayName(TextStyle.SHORT, Locale.getDefault()) },
            style = MaterialTheme.typography.bodyMedium,
        )

        Text(stringResource(com.evrivia.R.string.label_hour_format), style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each format in HourFormat.list gets a chip, labelled 24-hour or 12-hour by is24Hour
            // alone.
            for (format in HourFormat.list) {
                FilterChip(
                    selected = format == state.hourFormat,
                    onClick = { onEvent(HourFormatChosen(format)) },
                    label = { Text(stringResource(if (format.is24Hour()) R.string.hour_format_24 else R.string.hour_format_12)) },
                )
            }
        }

        Text(stringResource(R.string.onboarding_color_label), style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            for (color in DefaultHeatmapColors.values) {
                // Colours are compared as ARGB ints: the state's Color is converted with toArgb,
                // so a swatch is marked only when its int matches that value exactly.
                ColorSwatch(color, state.heatMapColor.toArgb() == color) { onEvent(ColorChosen(color)) }
            }
        }

        DailyReminder(state, onEvent)

        Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.onboarding_finish))
        }
    }
}

@Composable
private fun DailyReminder(state: OnboardingScreenState, onEvent: (Any) -> Unit) {
    val context = LocalContext.current
    val reminder = state.sleepReminder
    // The reminder time is a millisecond instant, and Calendar reads it in the device's default
    // time zone, so hour and minute are the local clock time.
    val calendar = Calendar.getInstance().apply { timeInMillis = reminder.time }
    val hour = calendar[Calendar.HOUR_OF_DAY]
    val minute = calendar[Calendar.MINUTE]
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(com.evrivia.R.string.daily_reminder),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.weight(1f),
        )
        // The switch mirrors reminder.enabled and sends only the requested value; the time button
        // below appears once the state turns the reminder on.
        Switch(checked = reminder.enabled, onCheckedChange = { onEvent(DailyReminderToggled(it)) })
    }
    if (reminder.enabled) {
        // The picker opens at the stored hour and minute, and uses 24-hour mode only when the
        // chosen format is 24-hour. A pick sends hour 0–23 and minute 0–59 as one event.
        OutlinedButton(onClick = {
            TimePickerDialog(
                context,
                { _, pickedHour, pickedMinute -> onEvent(DailyReminderTimeChosen(pickedHour, pickedMinute)) },
                hour,
                minute,
                state.hourFormat.is24Hour(),
            ).show()
        }) {
            Text(stringResource(com.evrivia.R.string.daily_reminder_time) + ": " + formatTime(hour, minute, state.hourFormat))
        }
        // With notifications off, the page says so and offers a button that sends the same
        // toggle-on event as the switch; whoever handles that event decides what follows.
        if (!state.notificationsEnabled) {
            Text(stringResource(R.string.onboarding_notifications_off), style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = { onEvent(DailyReminderToggled(true)) }) {
                Text(stringResource(R.string.onboarding_allow_notifications))
            }
        }
    }
}

/** 22:00 in the 24-hour format, 10:00 PM in the 12-hour one. */
fun formatTime(hour: Int, minute: Int, hourFormat: HourFormat): String =
    if (hourFormat.is24Hour()) {
        // Locale.US keeps ASCII digits whatever the device locale; for example, hour 7 and minute
        // 5 give 07:05.
        String.format(Locale.US, "%02d:%02d", hour, minute)
    } else {
        // Hours 0 and 12 both become 12, and other hours take hour mod 12, with AM for hours below
        // 12. So 0:30 gives 12:30 AM, 12:00 gives 12:00 PM and 22:00 gives 10:00 PM.
        val twelve = if (hour % 12 == 0) 12 else hour % 12
        String.format(Locale.US, "%d:%02d %s", twelve, minute, if (hour < 12) "AM" else "PM")
    }
