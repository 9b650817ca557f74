/*
 * Edits a board's daily reminder. EditBoardReminder hands an existing daily reminder, or null for
 * a new one, to DailyReminderEditor. That editor keeps the title, description and time in
 * remembered state, seeded from the reminder or from defaults, and shows two text fields, a time
 * picker and action buttons. Saving reads the picker's hour and minute and passes a copied or
 * newly built reminder to onSave. Delete is offered only when a reminder already exists.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.reminder.editor

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.evrivia.core.models.HourFormat
import com.evrivia.domain.models.BoardReminder
import java.util.Calendar
import java.util.UUID

@Composable
fun EditBoardReminder(
    boardName: String,
    hourFormat: HourFormat,
    reminder: BoardReminder?,
    onSave: (BoardReminder) -> Unit,
    onDelete: (BoardReminder.Daily) -> Unit
) {
    // Both branches open the same editor; null means a new reminder is being created, so no delete
    // action will be shown.
    when (reminder) {
        is BoardReminder.Daily -> DailyReminderEditor(
            boardName, hourFormat, reminder, onSave = onSave, onDelete = onDelete
        )

        null -> DailyReminderEditor(boardName, hourFormat, null, onSave = onSave, onDelete = onDelete)
    }
}

@Composable
fun DailyReminderEditor(
    boardName: String,
    hourFormat: HourFormat,
    daily: BoardReminder.Daily?,
    onSave: (BoardReminder) -> Unit,
    onDelete: (BoardReminder.Daily) -> Unit
) {
    // Keyed on the incoming title, so a reminder with a different title resets the field; a new
    // reminder starts with the board name in the title, e.g. "Reminder: Groceries".
    val boardNameState = remember(daily?.notificationTitle) {
        mutableStateOf(daily?.notificationTitle ?: "Reminder: $boardName")
    }
    val descriptionState = remember(daily?.notificationDescription) {
        mutableStateOf(daily?.notificationDescription ?: "")
    }
    // A new reminder has no stored time, so the picker opens at the current moment.
    val timeMillisState = remember(daily?.time) {
        mutableLongStateOf(daily?.time ?: System.currentTimeMillis())
    }
    // Splits the reminder time into hour of day and minute for the picker
    val (hour, min) = remember(timeMillisState.longValue) {
        // Turns the stored epoch millis into local hour of day and minute via Calendar's default
        // time zone. For example, a time that falls at 14:05 local gives the pair (14, 5).
        derivedStateOf {
            val calendar = Calendar.getInstance().apply { timeInMillis = timeMillisState.longValue }
            calendar.get(Calendar.HOUR_OF_DAY) to calendar.get(Calendar.MINUTE)
        }
    }.value
    // The picker state is rebuilt only when the derived hour or minute changes, so the user's
    // picks survive other recompositions; the 12- or 24-hour face follows hourFormat.
    val timeState = remember(hour, min) {
        TimePickerState(
            initialHour = hour, initialMinute = min, is24Hour = hourFormat.is24Hour()
        )
    }

    Column(Modifier.padding(horizontal = Spacing.default)) {
        // The field is drawn as an error only while the title is empty.
        TitleTextField(
            text = boardNameState.value,
            onValueChange = { text -> boardNameState.value = text },
            isError = boardNameState.value.isEmpty(),
            modifier = Modifier.padding(top = Spacing.default)
        )

        DescriptionTextField(
            text = descriptionState.value,
            onValueChange = { text -> descriptionState.value = text },
            modifier = Modifier.padding(top = Spacing.default)
        )

        TimePicker(
            state = timeState,
            modifier = Modifier.padding(top = Spacing.large)
                .align(Alignment.CenterHorizontally),
        )

        Row(
            Modifier.padding(top = Spacing.large * 2, bottom = Spacing.large)
                .height(Sizes.buttonHeight)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.default)
        ) {
            // Shown only when editing an existing reminder, which is why onDelete always receives
            // a non-null Daily.
            if (daily != null) {
                OutlinedButton(
                    modifier = Modifier.height(Sizes.buttonHeight)
                        .weight(1f),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.error),
                    onClick = { onDelete(daily) }
                ) { Text(text = Labels.DELETE) }
            }
            // Takes today's date, replaces hour and minute with the picker's values, and zeroes
            // seconds and millis. If 07:30 is picked, the saved time is 07:30:00.000 local on the
            // day of saving. An existing reminder is copied, so it keeps its id and active flag.
            // Otherwise a new one gets a random UUID and starts active.
            Button(
                modifier = Modifier.height(Sizes.buttonHeight)
                    .weight(1f),
                onClick = {
                    val calendar = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, timeState.hour)
                        set(Calendar.MINUTE, timeState.minute)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    val updatedNotificationTitle = boardNameState.value
                    val updatedNotificationDescription = descriptionState.value
                    onSave(
                        daily?.copy(
                            _time = calendar.timeInMillis,
                            _notificationTitle = updatedNotificationTitle,
                            _notificationDescription = updatedNotificationDescription
                        ) ?: BoardReminder.Daily(
                            _id = UUID.randomUUID().toString(), _active = true,
                            _time = calendar.timeInMillis,
                            _notificationTitle = updatedNotificationTitle,
                            _notificationDescription = updatedNotificationDescription
                        )
                    )
                }
            ) { Text(text = Labels.SAVE) }
        }
    }
}

/**
 * Single-line input that capitalizes words and shows a Done key. The empty KeyboardActions
 * attaches no handler of its own to Done.
 */
@Composable
fun DescriptionTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier
) {
    TextField(
        modifier = modifier.fillMaxWidth(),
        value = text,
        onValueChange = onValueChange,
        label = { Text(text = Labels.DESCRIPTION) },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(),
        singleLine = true
    )
}

/**
 * Same input setup as DescriptionTextField, but it also passes the caller's isError flag to the
 * field so an invalid title can be highlighted.
 */
@Composable
fun TitleTextField(
    text: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    modifier: Modifier
) {
    TextField(
        modifier = modifier.fillMaxWidth(),
        value = text,
        onValueChange = onValueChange,
        label = { Text(text = Labels.TITLE) },
        isError = isError,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(),
        singleLine = true
    )
}
