/*
 * Turns a list of board logs into one bar per calendar day of a date range for a daily chart. It
 * first fills every day with a placeholder: a NoDataBar for days before the first log (or before
 * currentToday, if that is earlier) and a zero ValueBar after that. Each placeholder is also
 * marked if its date is the device's current date. It then groups the logs by day and replaces
 * each logged day's bar with a ValueBar of the summed quantity, or with a CommentBar when the sum
 * is zero but a log carries a comment. All dates are read through Calendar in the default time
 * zone.
 */
package habit.stats

import app.defaults.CommentBar
import app.defaults.DailyBar
import app.defaults.DateRange
import app.defaults.NoDataBar
import app.defaults.ValueBar
import com.evrivia.domain.models.BoardLog
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale

class DailyBarsBuilder {

        companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun buildDailyBars(
            currentToday: Long,
            logs: ArrayList<BoardLog>,
            scope: DateRange,
        ): java.util.ArrayList<DailyBar> {
            // Both bounds are epoch millis, but only their calendar dates decide how many bars are
            // built.
            val start = scope.start
            val end = scope.end

            val normalizedToday = ChronoUnit.DAYS.between(
                run {
                    val c = Calendar.getInstance()
                    c.timeInMillis = start
                    LocalDate.of(
                        c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH) + 1,
                        c.get(Calendar.DAY_OF_MONTH)
                    )
                },
                run {
                    val c = Calendar.getInstance()
                    c.timeInMillis = end
                    LocalDate.of(
                        c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH) + 1,
                        c.get(Calendar.DAY_OF_MONTH)
                    )
                }
            ).toInt()

            // The range includes both ends: a start on the 1st and an end on the 7th give a
            // difference of 6 and therefore 7 bars.
            val daysCount = normalizedToday + 1

            // Sorting first makes each group's first element that day's earliest log. The key is
            // the formatted local date, so logs at different hours of the same day share a group.
            val grouped = logs.sortedBy { it.timestamp }
                .groupBy { log ->
                    SimpleDateFormat(
                        "EEE dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(
                        log.timestamp
                    )
                }
            val now = System.currentTimeMillis()
            // With no logs this is currentToday, so every day before it becomes a NoDataBar.
            val firstLogTimestamp = minOf(logs.minByOrNull { it.timestamp }?.timestamp ?: currentToday, currentToday)

            val res = ArrayList<DailyBar>(daysCount)

            val cal = Calendar.getInstance()
            for (index in 0 until daysCount) {
                // Each pass resets to start and adds index days, so dayStart keeps the time of day
                // of start rather than midnight.
                cal.timeInMillis = start
                cal.add(Calendar.DAY_OF_YEAR, index)
                val dayStart = cal.timeInMillis
                // This compares calendar dates, not millis, so any dayStart on the same local date
                // as now gives 0 and marks the bar as today.
                val isToday = ChronoUnit.DAYS.between(
                    run {
                        val c = Calendar.getInstance()
                        c.timeInMillis = now
                        LocalDate.of(
                            c.get(Calendar.YEAR),
                            c.get(Calendar.MONTH) + 1,
                            c.get(Calendar.DAY_OF_MONTH)
                        )
                    },
                    run {
                        val c = Calendar.getInstance()
                        c.timeInMillis = dayStart
                        LocalDate.of(
                            c.get(Calendar.YEAR),
                            c.get(Calendar.MONTH) + 1,
                            c.get(Calendar.DAY_OF_MONTH)
                        )
                    }
                ) == 0L

                res.add(
                    when {
                        dayStart < firstLogTimestamp -> NoDataBar(isToday)
                        else -> ValueBar(0f, isToday)
                    }
                )
            }

            grouped.forEach { (_, dayLogs) ->
                val timestamp = dayLogs.first().timestamp
                // The day offset of the log's date from the start date is used as the bar index; a
                // log on the start date lands at 0.
                val index = ChronoUnit.DAYS.between(
                    run {
                        val c = Calendar.getInstance()
                        c.timeInMillis = start
                        LocalDate.of(
                            c.get(Calendar.YEAR),
                            c.get(Calendar.MONTH) + 1,
                            c.get(Calendar.DAY_OF_MONTH)
                        )
                    },
                    run {
                        val c = Calendar.getInstance()
                        c.timeInMillis = timestamp
                        LocalDate.of(
                            c.get(Calendar.YEAR),
                            c.get(Calendar.MONTH) + 1,
                            c.get(Calendar.DAY_OF_MONTH)
                        )
                    }
                ).toInt()

                val total = dayLogs.sumOf { it.quantity.toDouble() }.toFloat()
                // A zero total keeps the placeholder unless some log has a comment. In every case
                // the isToday flag is copied from the placeholder.
                res[index] = if (total == 0f) {
                    // a day with no quantity still counts when one of its logs has a comment
                    if (dayLogs.any { val comment = it.comment; comment != null && !comment.isBlank() }) {
                        CommentBar(res[index].isToday)
                    } else {
                        res[index]
                    }
                } else {
                    ValueBar(
                        total,
                        res[index].isToday
                    )
                }
            }
            return res
        }
    }

}
