/*
 * Renders the reminder section of the habit editor as lazy-list items: a title, a button for each
 * missing permission, and one row for each daily reminder. ReminderList reads HabitEditorState to
 * decide which permission buttons to add and whether the rows are enabled. Each click becomes a
 * HabitEditorAction that is sent through the single uiEvent callback.
 */
@file:JvmName("ReminderComposablesKt")

package app.ui.colorpicker

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.habit.editor.HabitEditorAction
import app.habit.editor.HabitEditorState
import app.timepicker.timeDisplay
import com.evrivia.domain.models.BoardReminder

@Composable
fun TitleText(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.reminders),
        style = MaterialTheme.typography.titleLarge,
        modifier = modifier
    )
}

@Composable
fun ToggleSwitch(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Shows a Button with no content; when enabled is false the button is greyed out and ignores
    // clicks.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier
    ) {}
}

fun LazyListScope.ReminderList(
    state: HabitEditorState,
    reminders: List<BoardReminder.Daily>,
    uiEvent: (HabitEditorAction) -> Unit
) {
    item {
        TitleText()
    }
    // Each permission button is added only while its permission is missing, so the list has one
    // item fewer once that permission is granted.
    if (!state.notificationsEnabled) {
        item {
            ToggleSwitch(
                onClick = { uiEvent.invoke(HabitEditorAction.RequestNotificationPermission) },
                enabled = true
            )
        }
    }
    if (!state.alarmPermissionEnabled) {
        item {
            ToggleSwitch(
                onClick = { uiEvent.invoke(HabitEditorAction.RequestAlarmPermission) },
                enabled = true
            )
        }
    }
    // Items are keyed by reminder id, so a row keeps its state when reminders are reordered; two
    // reminders with the same id make the lazy list throw.
    items(
        items = reminders,
        key = { it.id },
        contentType = { it }
    ) { reminder ->
        ReminderItem(
            state = state,
            daily = reminder,
            uiEvent = uiEvent,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }
}

@Composable
fun ReminderItem(
    state: HabitEditorState,
    daily: BoardReminder.Daily,
    uiEvent: (HabitEditorAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Rows are enabled only when both notifications and the alarm permission are granted; the
    // toggle sends ToggleReminder and a click sends EditReminder, both for this reminder.
    timeDisplay(
        name = daily.notificationTitle,
        time = daily.time,
        hourFormat = state.hourFormat,
        active = daily.active,
        onToggle = { uiEvent(HabitEditorAction.ToggleReminder(daily)) },
        enabled = state.notificationsEnabled && state.alarmPermissionEnabled,
        onClick = { uiEvent(HabitEditorAction.EditReminder(daily)) },
        modifier = modifier
    )
}
