package habit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.defaults.DateRange
import app.destinations.NavigateBack
import app.di.Syringe
import app.event.GroupedHabitLogs
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import app.sync.MainNavigationHandler
import com.evrivia.core.models.HourFormat
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import com.evrivia.habittracker.R
import habit.stats.LogsDateFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import util.BoardHelpers

/** The first and the last millisecond of the month that holds [timestamp], in the default time zone. */
internal fun monthRange(timestamp: Long): DateRange {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = timestamp
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val start = calendar.timeInMillis
    calendar.add(Calendar.MONTH, 1)
    return DateRange(start, calendar.timeInMillis - 1)
}

/** The same moment [months] months later (earlier when negative). */
internal fun shiftMonth(timestamp: Long, months: Int): Long =
    Calendar.getInstance().apply {
        timeInMillis = timestamp
        add(Calendar.MONTH, months)
    }.timeInMillis

/**
 * The logs of the month that holds [monthTimestamp], grouped by day label, newest day first and
 * newest log first within a day.
 */
internal fun groupMonthLogs(logs: List<BoardLog>, monthTimestamp: Long): List<GroupedHabitLogs> {
    val month = LogsDateFilter.filterByInterval(monthRange(monthTimestamp), ArrayList(logs))
    val formatter = SimpleDateFormat("EEE dd/MM/yyyy", Locale.getDefault())
    val today = formatter.format(Date())
    return month.logs
        .sortedByDescending { it.timestamp }
        .groupBy { formatter.format(Date(it.timestamp)) }
        .map { (day, dayLogs) -> GroupedHabitLogs(day, dayLogs, day == today) }
}

internal fun habitViewState(
    board: Board?,
    logs: List<BoardLog>,
    monthTimestamp: Long,
    preferences: AppPreferences,
): HabitViewState {
    val firstDay = preferences.selectedFirstDayOfWeek
    return HabitViewState(
        board = board,
        daysOfWeek = (0L until 7L).map { firstDay.plus(it) },
        groupedLogs = groupMonthLogs(logs, monthTimestamp),
        normalizedLogs = emptyList(),
        monthTimestamp = monthTimestamp,
        hourFormat = preferences.hourFormat,
        showDeleteDialog = false,
        bottomSheetType = null,
        statsData = emptyList(),
    )
}

/**
 * The habit view destination: the board's name and its log history for one month, with the
 * previous and the next month a tap away. The history reloads on every change to the stored data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HabitScreen(boardId: String, navigationHandler: MainNavigationHandler) {
    val repository = remember { Syringe.get<HabitRepository>() }
    val preferences = remember { Syringe.get<AppPreferences>() }
    var monthTimestamp by rememberSaveable { mutableLongStateOf(System.currentTimeMillis()) }
    val changes by repository.boardsChanges.collectAsState(initial = 0L)
    val state = remember(changes, monthTimestamp) {
        habitViewState(repository.getBoardById(boardId), repository.getBoardLogs(boardId), monthTimestamp, preferences)
    }
    BackHandler { navigationHandler(NavigateBack) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.board?.name ?: "") },
                navigationIcon = {
                    IconButton(onClick = { navigationHandler(NavigateBack) }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.padding(innerPadding).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = { monthTimestamp = shiftMonth(monthTimestamp, -1) }) {
                        Icon(Icons.Filled.KeyboardArrowLeft, stringResource(R.string.habitview_previous_month))
                    }
                    Text(
                        "${state.currentMonth} ${state.currentYear}",
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    IconButton(onClick = { monthTimestamp = shiftMonth(monthTimestamp, 1) }) {
                        Icon(Icons.Filled.KeyboardArrowRight, stringResource(R.string.habitview_next_month))
                    }
                }
            }
            item { Text(stringResource(R.string.habit_history), style = MaterialTheme.typography.titleSmall) }
            @Suppress("UNCHECKED_CAST")
            val groups = state.groupedLogs as List<GroupedHabitLogs>
            if (groups.isEmpty()) {
                item { Text(stringResource(R.string.habitview_no_logs)) }
            }
            items(groups, key = { it.key }) { group ->
                DayLogs(group, state.board?.unit ?: "", state.hourFormat)
            }
        }
    }
}

@Composable
private fun DayLogs(group: GroupedHabitLogs, unit: String, hourFormat: HourFormat) {
    val time = SimpleDateFormat(if (hourFormat.is24Hour()) "HH:mm" else "h:mm a", Locale.getDefault())
    Row(Modifier.fillMaxWidth()) {
        Text(
            group.key,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.labelLarge,
            color = if (group.isToday) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
        )
        Text("${group.quantityText} $unit", style = MaterialTheme.typography.labelLarge)
    }
    group.logs.forEach { log ->
        Row(Modifier.fillMaxWidth().padding(start = 8.dp)) {
            Text(time.format(Date(log.timestamp)), modifier = Modifier.weight(1f))
            Text(listOfNotNull(BoardHelpers.formatQuantity(log.quantity), log.comment?.takeIf { it.isNotBlank() }).joinToString("  "))
        }
    }
}
