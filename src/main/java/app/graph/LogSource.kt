package app.graph

import androidx.compose.runtime.mutableStateOf
import app.defaults.DateRange
import app.habit.repo.HabitRepository
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.evrivia.domain.models.BoardLog
import habit.stats.LogsDateFilter
import java.util.Calendar

/**
 * The analytics screen's graph data: the logs of a picked range of days and the daily totals of a
 * month, each loaded from the board's stored logs.
 */
class LogSource(private val repository: HabitRepository) {
    val rangeRefresher get() = this
    val loadHandler get() = this
    val timeRefresher get() = this

    /** The per-board log counts' column chart that `UserBoardSyncJob` fills. */
    val data = ChartData(CartesianChartModelProducer(), ExtraStore.Key())

    /** The range last loaded and its logs. */
    val range = mutableStateOf<DateRange?>(null)
    val rangeLogs = mutableStateOf<List<BoardLog>>(emptyList())

    /** The summed quantity of each day of the month last loaded. */
    val monthTotals = mutableStateOf<List<Float>>(emptyList())

    /** The summed quantity of each weekday (Calendar.SUNDAY first) in the month last loaded. */
    val weekdayTotals = mutableStateOf<List<Float>>(emptyList())

    suspend fun loadRange(boardId: String, range: DateRange) {
        rangeLogs.value = LogsDateFilter.filterByInterval(range, ArrayList(repository.getBoardLogs(boardId))).logs
        this.range.value = range
    }

    suspend fun awaitLoad(boardId: String, timeMillis: Long) {
        val calendar = Calendar.getInstance().apply { timeInMillis = timeMillis }
        val totals = MutableList(calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) { 0f }
        monthLogs(boardId, timeMillis).forEach {
            calendar.timeInMillis = it.timestamp
            totals[calendar.get(Calendar.DAY_OF_MONTH) - 1] += it.quantity
        }
        monthTotals.value = totals
    }

    suspend fun awaitTransition(boardId: String, timeMillis: Long) {
        val calendar = Calendar.getInstance()
        val totals = MutableList(7) { 0f }
        monthLogs(boardId, timeMillis).forEach {
            calendar.timeInMillis = it.timestamp
            totals[calendar.get(Calendar.DAY_OF_WEEK) - 1] += it.quantity
        }
        weekdayTotals.value = totals
    }

    private fun monthLogs(boardId: String, timeMillis: Long): List<BoardLog> {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timeMillis
            set(Calendar.DAY_OF_MONTH, 1)
            app.calendar.CalendarUtils.startOfDay(this)
        }
        val start = calendar.timeInMillis
        calendar.add(Calendar.MONTH, 1)
        return LogsDateFilter.filterByInterval(DateRange(start, calendar.timeInMillis - 1), ArrayList(repository.getBoardLogs(boardId))).logs
    }
}
