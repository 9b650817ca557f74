package habit.stats

import app.defaults.DateRange
import app.habit.repo.HabitRepository
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The habit view's statistics source: [delegate] keeps the daily totals of the shown month. */
class AuthModule(repository: HabitRepository) {
    val delegate = MonthlyTotals(repository)
}

/** The summed quantity of each day of a month, for the month's chart. */
class MonthlyTotals(private val repository: HabitRepository) {
    private val _totals = MutableStateFlow<List<Float>>(emptyList())
    val totals: StateFlow<List<Float>> = _totals

    /** Recomputes the totals of [boardId] for the month that holds [month]. */
    fun checkInstalled(boardId: String, month: Long) {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = month
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        val start = calendar.timeInMillis
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar.add(Calendar.MONTH, 1)
        val logs = LogsDateFilter.filterByInterval(DateRange(start, calendar.timeInMillis - 1), ArrayList(repository.getBoardLogs(boardId))).logs
        val totals = MutableList(days) { 0f }
        for (log in logs) {
            calendar.timeInMillis = log.timestamp
            totals[calendar.get(Calendar.DAY_OF_MONTH) - 1] += log.quantity
        }
        _totals.value = totals
    }
}
