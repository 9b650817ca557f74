/*
 * Keeps the logs whose timestamp lies in the range, with both ends included, and returns them in a
 * new list together with that range.
 */
package habit.stats

import app.defaults.DateRange
import com.evrivia.domain.models.BoardLog
import java.util.ArrayList

object LogsDateFilter {
    fun filterByInterval(
        timeInterval: DateRange,
        allLogs: ArrayList<BoardLog>
    ): HabitLogsDateFilterResult {
        val logs = allLogs.filter { it.timestamp in timeInterval.start..timeInterval.end }
        return HabitLogsDateFilterResult(timeInterval, ArrayList(logs))
    }
}
