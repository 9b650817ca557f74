/*
 * Builds the precise-log bottom sheet for one board and the time field inside it. PreciseLogSheet
 * takes its date, comment, hour, minute and amount states from FieldValueProvider, keyed on the
 * board's state. The fields and the two pickers edit those states, and Save hands them all to
 * TextFieldDispatcher together with the sheet's BoardAction. The date picker works in UTC
 * midnights, so utcDayOf and localDayOf convert the stored local day on the way in and out.
 * TimeSelector manages its own restart group so that Compose can skip it or rerun it separately
 * from the sheet.
 */
package app.habit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import app.compose.callComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.home.model.HomeAction
import app.board.actions.BoardAction
import app.home.model.PreciseLog
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalHapticFeedback
import calendar.setStartOfDay
import com.evrivia.core.models.HourFormat
import com.evrivia.habittracker.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import util.BoardHelpers

/**
 * The precise log of one board: amount, date (today or earlier), time and comment. Save
 * ([TextFieldDispatcher]) sends SavePreciseHabitLog with what the fields hold.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreciseLogSheet(state: PreciseLogState, onEvent: (HomeAction) -> Unit, onDismiss: () -> Unit) {
    // Each cast assumes the slot index returns that kind of state. Keying on state means a
    // different board gets fresh states, while recompositions for the same board keep the user's
    // edits.
    val date = remember(state) { FieldValueProvider(state, 0).invoke() as MutableLongState }
    val comment = remember(state) { FieldValueProvider(state, 1).invoke() as MutableState<String?> }
    val hour = remember(state) { FieldValueProvider(state, 3).invoke() as MutableIntState }
    val minute = remember(state) { FieldValueProvider(state, 4).invoke() as MutableIntState }
    val quantity = remember(state) { FieldValueProvider(state, 5).invoke() as MutableFloatState }
    // The text is the source of truth and the float is derived from it, so typing "1." or clearing
    // the field does not overwrite what the user sees. It starts from the board's formatted
    // quantity.
    val amountText = remember(state) { mutableStateOf(BoardHelpers.formatQuantity(state.quantity)) }
    val amountFocus = remember { FocusRequester() }
    // The amount follows the text whenever the text reads as a number; a cleared amount keeps the focus.
    LaunchedEffect(amountText.value) {
        val parse = ParseFloatCoroutine({ value: Float -> quantity.floatValue = value }, amountText, null)
        (parse as suspend CoroutineScope.() -> Unit).invoke(this)
        (ParseTextCoroutine(amountText.value, amountFocus, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    val haptic = LocalHapticFeedback.current
    // Rebuilt whenever state or onEvent changes, so Save always dispatches through the current
    // callback.
    val sheet = remember(state, onEvent) { BoardAction(PreciseLog(state), onEvent, 0) }
    val showDatePicker = remember { mutableStateOf(false) }
    val showTimePicker = remember { mutableStateOf(false) }

    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.precise_log_title, state.name), style = MaterialTheme.typography.titleLarge)
            OutlinedTextField(
                value = amountText.value,
                onValueChange = { amountText.value = it },
                label = { Text(stringResource(R.string.precise_log_amount)) },
                suffix = { Text(state.unit) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                modifier = Modifier.fillMaxWidth().focusRequester(amountFocus),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onClick = { showDatePicker.value = true }, modifier = Modifier.weight(1f)) {
                    // Shows only the day part of date; the time of day is kept separately in hour
                    // and minute.
                    Text(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date.longValue))
                }
                OutlinedButton(onClick = { showTimePicker.value = true }, modifier = Modifier.weight(1f)) {
                    // Called directly with the current composer and a changed mask of 0, so
                    // TimeSelector works out for itself whether hour, minute or format changed.
                    DateTimeInputs.TimeSelector(Modifier, hour.intValue, minute.intValue, state.hourFormat, DateTimeInputs.clockIcon, currentComposer, 0)
                }
            }
            OutlinedTextField(
                value = comment.value.orEmpty(),
                onValueChange = { comment.value = it },
                label = { Text(stringResource(R.string.precise_log_comment)) },
                modifier = Modifier.fillMaxWidth(),
            )
            // The lambda reads every state at click time, so Save sends whatever the fields hold
            // at that moment, not what they held when the sheet was composed.
            Button(
                onClick = { TextFieldDispatcher(haptic, sheet, date, hour, minute, quantity, comment).invoke() },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.save))
            }
        }
    }

    // Read outside ModalBottomSheet so the picker effects and the date dismiss callback share the
    // same focus manager.
    val focusManager = LocalFocusManager.current
    // Closing a picker drops the focus of the fields.
    LaunchedEffect(showDatePicker.value) { ClearWhenOffCoroutine(focusManager, showDatePicker, null).invoke(this, null) }
    LaunchedEffect(showTimePicker.value) { ClearWhenDisabledCoroutine(focusManager, showTimePicker, null).invoke(this, null) }
    // The picker and its remembered state exist only while the flag is set, so each opening starts
    // from a new picker state.
    if (showDatePicker.value) {
        // Local midnight of the current day, computed again on each composition while the dialog
        // is open. It is the bound given to the validator that decides which days can be picked.
        val startOfToday = Calendar.getInstance().apply { setStartOfDay() }.timeInMillis
        val pickerState = rememberDatePickerState(selectableDates = NotBeforeDayValidator(startOfToday))
        // For example, in a UTC-5 zone a log at 22:00 local is already the next day in UTC.
        // Passing the raw millis would open the picker on the wrong day, so the local day is
        // rebuilt as a UTC midnight.
        val shownDay = utcDayOf(date.longValue)
        // The picker opens on the logged day; Done takes the picked day (or keeps the shown one),
        // dismissing puts the shown day back.
        LaunchedEffect(shownDay) { StoreValueCoroutine(pickerState, shownDay, null).invoke(this, null) }
        // The picked UTC midnight becomes local midnight of the same calendar day, so date always
        // holds the start of a day.
        val onSelect: (Long) -> Unit = { date.longValue = localDayOf(it) }
        // Remembered on both keys, so the confirm button is rebuilt when the shown day changes and
        // never confirms a stale day.
        val confirm = remember(pickerState, shownDay) { ActionContent(onSelect, pickerState, shownDay, showDatePicker) }
        DatePickerDialog(
            onDismissRequest = { DismissCallback(pickerState, shownDay, focusManager, showDatePicker).invoke() },
            confirmButton = { confirm.invoke(currentComposer, 0) },
        ) {
            DatePicker(pickerState)
        }
    }
    if (showTimePicker.value) {
        // Starts from the current hour and minute. The 24-hour mode follows the board's
        // hourFormat, so the picker and TimeSelector agree.
        val pickerState = rememberTimePickerState(hour.intValue, minute.intValue, state.hourFormat == HourFormat.HOUR_24)
        // The card's buttons close it; Done takes the picked time first.
        val closed = remember { mutableStateOf(false) }
        // The dialog is closed from an effect rather than inside the card's button, so the flag
        // flips on the next frame after closed becomes true.
        LaunchedEffect(closed.value) { if (closed.value) showTimePicker.value = false }
        val snackbarHostState = remember { SnackbarHostState() }
        // Copies the picker's time into hour and minute before marking the card closed. The
        // snackbar argument is ignored.
        val onDone: (SnackbarHostState, MutableState<Boolean>) -> Unit = { _, selected ->
            hour.intValue = pickerState.hour
            minute.intValue = pickerState.minute
            selected.value = true
        }
        // Dismissing outside the card only hides the dialog, so hour and minute keep their earlier
        // values.
        Dialog(onDismissRequest = { showTimePicker.value = false }) {
            Surface(shape = MaterialTheme.shapes.extraLarge) {
                Column {
                    TimePicker(pickerState, modifier = Modifier.padding(16.dp))
                    HabitCardContent(snackbarHostState, onDone, closed, 1).invoke()
                }
            }
        }
    }
}

/** Focuses the field of [focusRequester], as the Java jobs call it. */
fun requestFocus(focusRequester: FocusRequester) = focusRequester.requestFocus()

/** The labels of the time card's buttons. */
val dismissLabel: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }
val confirmLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_done)) }

/** The parts of the precise log's date and time fields. */
object DateTimeInputs {
    /** The label of the date picker's confirm button. */
    @JvmField
    val confirmLambda: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_done)) }

    /** The clock icon after the time. */
    val clockIcon: (Composer, Int) -> Unit = { composer, _ ->
        callComposable(composer) { Icon(Icons.Outlined.Schedule, contentDescription = null, Modifier.padding(start = 8.dp)) }
    }

    /** The time field: [hour]:[minute] in [format], then [content]; [ClockPickerContent] recomposes it. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    fun TimeSelector(modifier: Modifier, hour: Int, minute: Int, format: HourFormat, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1712804105)
        // For each argument, ORs in a bit saying whether the composer saw hour, minute or format
        // change since the last call, on top of the caller's changed flags.
        val dirty = changed or (if (c.changed(hour)) 32 else 16) or (if (c.changed(minute)) 256 else 128) or (if (c.changed(format)) 2048 else 1024)
        // The body runs only when that mask reports a change or skipping is not allowed. Otherwise
        // skipToGroupEnd keeps the output from the last run.
        if (c.shouldExecute(dirty and 0x493 != 0x492, dirty and 1)) {
            callComposable(c) {
                Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                    Text(timeText(hour, minute, format))
                    content(currentComposer, 0)
                }
            }
        } else {
            c.skipToGroupEnd()
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own.
        // ClockPickerContent, built with the same arguments, is the lambda Compose reruns then.
        c.endRestartGroup()?.updateScope(ClockPickerContent(modifier, hour, minute, format, content, changed) as (Composer, Int) -> Unit)
    }
}

/**
 * Uses today's calendar with only the hour and minute replaced. Hour 14, minute 5 gives "14:05" in
 * 24-hour format, or 02:05 plus the locale's afternoon marker otherwise.
 */
private fun timeText(hour: Int, minute: Int, format: HourFormat): String {
    val calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }
    val pattern = if (format == HourFormat.HOUR_24) "HH:mm" else "hh:mm a"
    return SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
}

/** The local calendar day of [millis] as the UTC midnight the date picker works with. */
private fun utcDayOf(millis: Long): Long {
    val local = Calendar.getInstance().apply { timeInMillis = millis }
    return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        // clear() zeroes the hour, minute, second and millisecond fields that getInstance filled
        // from the current time, so the result is exactly midnight.
        clear()
        set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
    }.timeInMillis
}

/** The date picker's UTC day [utcMillis] as the start of that day in the local time zone. */
private fun localDayOf(utcMillis: Long): Long {
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utcMillis }
    return Calendar.getInstance().apply {
        // Same reason as in utcDayOf: without clear() the current time of day would leak into the
        // stored date.
        clear()
        set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
    }.timeInMillis
}
