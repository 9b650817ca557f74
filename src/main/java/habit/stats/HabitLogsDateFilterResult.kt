/*
 * Pairs a date range with the logs found in it, and sums their quantities as doubles the first
 * time lazySummary is read.
 */
package habit.stats

import app.defaults.DateRange
import com.evrivia.domain.models.BoardLog
import java.util.ArrayList

data class HabitLogsDateFilterResult(
    val timeInterval: DateRange,
    val logs: ArrayList<BoardLog>
) {
    val lazySummary: Lazy<Double> =
        lazy {
            logs.sumOf { it.quantity.toDouble() }
        }
}
