/*
 * Adds the habit view's rows to a lazy staggered grid, and defines the precise-log sheet and the
 * archive dialog shown beside it. boardGraphItems reads only HabitViewState and the graph holder,
 * and reports every user action through onEvent as a HabitAction. The month arrows send
 * SelectMonth with a timestamp moved by shiftMonth, a tapped log sends UpdateHabitLog, and a
 * swiped log sends DeleteHabitLog. BoardBottomSheet appears only while the state's sheet is a
 * PreciseLog. It keeps the typed amount and comment in local state keyed by that log, and on Save
 * hands them to TextFieldDispatcher, then sends ClearLoading.
 */
package app.board2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import app.event.GroupedHabitLogs
import app.home.model.PreciseLog
import app.stats.StatItem
import app.ui.theme.spacing
import com.evrivia.domain.models.BoardLog
import com.evrivia.habittracker.R
import habit.DeleteHabitLog
import habit.HabitAction
import habit.HabitViewState
import app.board.actions.BoardAction
import app.habit.TextFieldDispatcher
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.platform.LocalHapticFeedback
import habit.SelectMonth
import habit.UpdateHabitLog
import java.util.Calendar
import uitext.asString
import util.BoardHelpers

/**
 * The habit view's items: month navigation, the month's stat cards and its log history, each log
 * opened with a tap and removed with a swipe.
 */
fun LazyStaggeredGridScope.boardGraphItems(state: HabitViewState, graphs: habit.BoardViewGraphs, onEvent: (HabitAction) -> Unit) {
    // Full-line items span every lane of the staggered grid, so headers, the chart and history
    // rows take the whole width, while the stat cards below share lanes.
    item(span = StaggeredGridItemSpan.FullLine) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Each arrow computes the new moment from the state's current monthTimestamp at the
            // time of the tap, one month back or forward.
            IconButton(onClick = { onEvent(SelectMonth(shiftMonth(state.monthTimestamp, -1))) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, stringResource(R.string.habitview_previous_month))
            }
            // A weight of 1 gives the title all the width left between the two arrow buttons,
            // which keeps it centred.
            Text(
                "${state.currentMonth} ${state.currentYear}",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            IconButton(onClick = { onEvent(SelectMonth(shiftMonth(state.monthTimestamp, 1))) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, stringResource(R.string.habitview_next_month))
            }
        }
    }
    item(span = StaggeredGridItemSpan.FullLine) {
        // The month's daily totals, handed to the graph's model by the view model's RefreshStatistics.
        app.charts.BoardGraph(graphs.monthly, Modifier.testTag(MONTH_CHART_TAG).padding(top = spacing().small).fillMaxWidth())
    }
    item(span = StaggeredGridItemSpan.FullLine) {
        TextButton(onClick = { onEvent(app.habit.SuggestMoreGraphs) }) {
            Text(stringResource(R.string.habitview_suggest_graphs))
        }
    }
    // filterIsInstance drops any entry that is not a StatItem, so the heading and cards appear
    // only when at least one StatItem is present.
    val stats = state.statsData.filterIsInstance<StatItem>()
    if (stats.isNotEmpty()) {
        item(span = StaggeredGridItemSpan.FullLine) {
            Text(stringResource(R.string.habit_statistics), style = MaterialTheme.typography.titleSmall)
        }
        // The cards have no span, so each takes a single lane and they sit side by side across the
        // grid.
        stats.forEach { stat ->
            item {
                Card(Modifier.padding(vertical = spacing().small)) {
                    Column(Modifier.padding(spacing().medium)) {
                        Text(stat.label.asString(), style = MaterialTheme.typography.labelMedium)
                        Text(stat.value.text, style = MaterialTheme.typography.titleMedium)
                    }
                }
            }
        }
    }
    item(span = StaggeredGridItemSpan.FullLine) {
        Text(stringResource(R.string.habit_history), style = MaterialTheme.typography.titleSmall)
    }
    // The slots run from the month's first day; days with logs are shown newest first.
    val days = state.groupedLogs.filterIsInstance<GroupedHabitLogs>().filter { it.logs.isNotEmpty() }.reversed()
    // The empty message comes after the history heading, so the heading still shows for a month
    // without logs.
    if (days.isEmpty()) {
        item(span = StaggeredGridItemSpan.FullLine) { Text(stringResource(R.string.habitview_no_logs)) }
    }
    // Each day adds a full-line header with its key and total, followed by one full-line row per
    // log of that day.
    days.forEach { day ->
        item(span = StaggeredGridItemSpan.FullLine) {
            Row(horizontalArrangement = Arrangement.SpaceBetween) {
                Text(day.key, Modifier.weight(1f), style = MaterialTheme.typography.labelLarge)
                Text(day.quantityText, style = MaterialTheme.typography.labelLarge)
            }
        }
        // Keying by log id keeps each row's swipe state with its log when rows above it change;
        // two logs with the same id in the grid would make the lazy layout throw.
        day.logs.forEach { log ->
            item(key = log.id, span = StaggeredGridItemSpan.FullLine) {
                // With no board, or a board whose unit is null, the quantity is shown followed by
                // an empty unit.
                LogRow(log, state.board?.unit.orEmpty(), onEvent)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LogRow(log: BoardLog, unit: String, onEvent: (HabitAction) -> Unit) {
    // The swipe state belongs to this row's composition, and the id key above ties it to one log.
    val dismissState = rememberSwipeToDismissBoxState()
    // One swipe, one delete: the state may ask to confirm a value more than once, it settles once.
    LaunchedEffect(dismissState.currentValue) {
        // The effect restarts each time currentValue changes and sends the delete only once the
        // value has settled at EndToStart.
        if (dismissState.currentValue == SwipeToDismissBoxValue.EndToStart) onEvent(DeleteHabitLog(log))
    }
    // The background is empty, so a swiped row reveals nothing behind it; start-to-end swipes are
    // turned off.
    SwipeToDismissBox(dismissState, backgroundContent = {}, enableDismissFromStartToEnd = false) {
        // A tap anywhere on the card opens the log for editing.
        Card(Modifier.fillMaxWidth().clickable { onEvent(UpdateHabitLog(log)) }) {
            Column(Modifier.padding(spacing().medium)) {
                Text("${BoardHelpers.formatQuantity(log.quantity)} $unit")
                // A null comment adds no second line.
                log.comment?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
    }
}

/** The precise-log sheet: the amount and comment of a new or an opened log. */
@Composable
fun BoardBottomSheet(state: HabitViewState, onEvent: (HabitAction) -> Unit) {
    // Draws nothing unless the sheet type is a PreciseLog whose state is not null.
    val log = (state.bottomSheetType as? PreciseLog)?.state ?: return
    // Both fields are seeded again when a different log is opened, because remember is keyed by
    // log; edits to the same log survive recomposition but not configuration change.
    val amount = remember(log) { mutableStateOf(BoardHelpers.formatQuantity(log.quantity)) }
    val comment = remember(log) { mutableStateOf(log.comment.orEmpty()) }
    Column(
        Modifier.fillMaxWidth().padding(spacing().medium),
        verticalArrangement = Arrangement.spacedBy(spacing().small),
    ) {
        Text(stringResource(R.string.precise_log_title, log.name), style = MaterialTheme.typography.titleLarge)
        OutlinedTextField(
            value = amount.value,
            onValueChange = { amount.value = it },
            label = { Text(stringResource(R.string.precise_log_amount)) },
            suffix = { Text(log.unit) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = comment.value,
            onValueChange = { comment.value = it },
            label = { Text(stringResource(R.string.precise_log_comment)) },
            modifier = Modifier.fillMaxWidth(),
        )
        // Read during composition, because a CompositionLocal cannot be read inside the click
        // lambda.
        val haptic = LocalHapticFeedback.current
        // Variant 1 of the precise log's Save sends the habit view's SavePreciseHabitLog with the log's id.
        val sheet = remember(log, onEvent) { BoardAction(PreciseLog(log), onEvent, 1) }
        // An amount that does not parse as a Float, such as an empty field or "1,5", falls back to
        // the log's stored quantity. Date, hour and minute pass through from the log unchanged,
        // and ClearLoading is sent after the dispatcher has run.
        Button(
            onClick = {
                val quantity = mutableFloatStateOf(amount.value.toFloatOrNull() ?: log.quantity)
                TextFieldDispatcher(
                    haptic, sheet, mutableLongStateOf(log.date), mutableIntStateOf(log.hour), mutableIntStateOf(log.minute),
                    quantity, mutableStateOf<String?>(comment.value),
                ).invoke()
                onEvent(app.habit.ClearLoading)
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.habitview_save_log)) }
    }
}

/** Asks before the board is archived. */
@Composable
fun DeleteHabitDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // A tap outside the dialog or the back key calls onDismiss, just like Cancel; the dialog never
    // closes itself, so the caller must stop showing it after either choice.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.board_action_archive)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.habitview_cancel)) } },
        title = { Text(stringResource(R.string.habitview_archive_title)) },
        text = { Text(stringResource(R.string.habitview_archive_text)) },
    )
}

/** The test tag of the month chart. */
const val MONTH_CHART_TAG = "habit_month_chart"

/** The same moment [months] months later (earlier when negative). */
fun shiftMonth(timestamp: Long, months: Int): Long =
    Calendar.getInstance().apply {
        timeInMillis = timestamp
        // Calendar.add clamps the day of the month: 31 March shifted by -1 gives the 28th or 29th
        // of February, and shifting that by +1 gives the 28th or 29th of March, not the 31st.
        add(Calendar.MONTH, months)
    }.timeInMillis
