/*
 * Turns a list of board logs and a date range into one display label for a chosen statistic.
 * formatStat picks one branch per BoardStatType. Branches that count by day group the logs by
 * local calendar day through localDayOf, and numeric results are rounded and rendered through
 * formatStatValue. An empty list gives a placeholder: "-" for best day and log time, "0" with the
 * unit attached for the per-day figures, and "0%" for consistency.
 */
package habit.stats

import util.BoardHelpers.formatQuantity
import app.defaults.DateRange
import app.model.StatLabel
import com.evrivia.domain.models.BoardLog
import com.evrivia.domain.models.BoardStatType
import java.util.ArrayList
import java.util.Locale

object StatSummaryFormatter {
    /**
     * Only the average and consistency branches read timeInterval; the rest use the logs alone.
     * unit is added after the number, with a space in the non-empty cases.
     */
    fun formatStat(
        statType: BoardStatType,
        unit: String,
        timeInterval: DateRange,
        logs: ArrayList<BoardLog>
    ): StatLabel =
        when (statType) {
            BoardStatType.TOTAL_LOG_AMOUNT -> {
                // The total is summed as doubles and shown with two decimals, so quantities 1.5
                // and 2.25 give "3.75" plus the unit.
                val total = logs.sumOf { it.quantity.toDouble() }
                StatLabel("${formatStatValue(total, "%.2f")} $unit")
            }
            BoardStatType.BEST_DAY -> {
                if (logs.isEmpty()) {
                    StatLabel("-")
                } else {
                    // Groups by the local calendar day each log falls on.
                    val logsByDay = logs.groupBy { localDayOf(it.timestamp) }

                    // The winner is the day with the largest summed quantity. On a tie,
                    // maxByOrNull keeps the first maximum, and groupBy keeps days in order of
                    // first appearance, so the tied day whose log comes first in the list wins.
                    val winner =
                        logsByDay.entries.maxByOrNull { (_, dayLogs) ->
                            dayLogs.sumOf { it.quantity.toDouble() }
                        }

                    if (winner != null) {
                        val calendar =
                            java.util.Calendar.getInstance().apply {
                                // Uses a log from that local day before taking its weekday and
                                // date.
                                timeInMillis = winner.value.first().timestamp
                            }

                        val dayName =
                            java.text.SimpleDateFormat(
                                "EEEE",
                                Locale.getDefault(),
                            ).format(calendar.time)

                        val dayOfMonth = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                        val formattedDate =
                            when {
                                // Days 11 to 13 are caught before the last-digit checks, so 11
                                // gives 11th and 13 gives 13th, while 21 gives 21st, 22 gives 22nd
                                // and 23 gives 23rd.
                                dayOfMonth in 11..13 -> "${dayOfMonth}th"
                                dayOfMonth % 10 == 1 -> "${dayOfMonth}st"
                                dayOfMonth % 10 == 2 -> "${dayOfMonth}nd"
                                dayOfMonth % 10 == 3 -> "${dayOfMonth}rd"
                                else -> "${dayOfMonth}th"
                            }

                        // The label reads like "Monday (3rd)", with the weekday name in the
                        // default locale.
                        StatLabel("$dayName ($formattedDate)")
                    } else {
                        StatLabel("-")
                    }
                }
            }
            BoardStatType.MAX_LOG_PER_DAY -> {
                if (logs.isEmpty()) {
                    StatLabel("0$unit")
                } else {
                    // Each local day's quantities are summed: logs of 2 and 3 on one day and 4 on
                    // another give totals 5 and 4, so the result is 5.
                    val dailyTotals =
                        logs
                            .groupBy { localDayOf(it.timestamp) }
                            .map { (_, dayLogs) -> dayLogs.sumOf { it.quantity.toDouble() } }

                    val maxDaily = dailyTotals.maxOrNull() ?: 0.0
                    StatLabel("${formatStatValue(maxDaily, "%.2f")} $unit")
                }
            }
            BoardStatType.AVERAGE_LOG_PER_DAY -> {
                if (logs.isEmpty()) {
                    StatLabel("0$unit")
                } else {
                    // The span is counted in whole local calendar days between the start and end
                    // dates, so the time of day inside each end does not change it. Equal start
                    // and end timestamps give 0 directly.
                    val daysRange =
                        if (timeInterval.start == timeInterval.end) {
                            0L
                        } else {
                            val startCal =
                                java.util.Calendar.getInstance().apply {
                                    timeInMillis = timeInterval.start
                                }
                            val startDate =
                                java.time.LocalDate.of(
                                    startCal.get(java.util.Calendar.YEAR),
                                    startCal.get(java.util.Calendar.MONTH) + 1,
                                    startCal.get(java.util.Calendar.DAY_OF_MONTH),
                                )

                            val endCal =
                                java.util.Calendar.getInstance().apply {
                                    timeInMillis = timeInterval.end
                                }
                            val endDate =
                                java.time.LocalDate.of(
                                    endCal.get(java.util.Calendar.YEAR),
                                    endCal.get(java.util.Calendar.MONTH) + 1,
                                    endCal.get(java.util.Calendar.DAY_OF_MONTH),
                                )
                            java.time.temporal.ChronoUnit.DAYS
                                .between(startDate, endDate)
                        }

                    // Adding one counts both end days: 1 March to 7 March is 6 days apart, giving
                    // 7 days, so a total of 14 shows as 2.00 per day.
                    val totalDays = daysRange + 1
                    val total = logs.sumOf { it.quantity.toDouble() }
                    val average = total / totalDays

                    StatLabel("${formatStatValue(average, "%.2f")} $unit")
                }
            }
            BoardStatType.CONSISTENCY_RATING -> {
                if (logs.isEmpty()) {
                    StatLabel("0%")
                } else {
                    // This counts the distinct local days that have at least one log, however many
                    // logs each day holds.
                    val daysWithLogs =
                        logs
                            .groupBy { localDayOf(it.timestamp) }
                            .size

                    val daysRange =
                        if (timeInterval.start == timeInterval.end) {
                            0L
                        } else {
                            val startCal =
                                java.util.Calendar.getInstance().apply {
                                    timeInMillis = timeInterval.start
                                }
                            val startDate =
                                java.time.LocalDate.of(
                                    startCal.get(java.util.Calendar.YEAR),
                                    startCal.get(java.util.Calendar.MONTH) + 1,
                                    startCal.get(java.util.Calendar.DAY_OF_MONTH),
                                )

                            val endCal =
                                java.util.Calendar.getInstance().apply {
                                    timeInMillis = timeInterval.end
                                }
                            val endDate =
                                java.time.LocalDate.of(
                                    endCal.get(java.util.Calendar.YEAR),
                                    endCal.get(java.util.Calendar.MONTH) + 1,
                                    endCal.get(java.util.Calendar.DAY_OF_MONTH),
                                )
                            java.time.temporal.ChronoUnit.DAYS
                                .between(startDate, endDate)
                        }

                    val totalDays = daysRange + 1
                    // Logged days are divided by the inclusive day count: 3 logged days over a
                    // 7-day range give 42.857…, shown as "42.9%".
                    val percentage = (daysWithLogs.toDouble() / totalDays) * 100

                    StatLabel("${formatStatValue(percentage, "%.1f")}%")
                }
            }
            BoardStatType.MOST_COMMON_LOG_TIME ->
                if (logs.isEmpty()) {
                    StatLabel("-")
                } else {
                    val calendar = java.util.Calendar.getInstance()
                    val timeFormatter =
                        java.text.SimpleDateFormat(
                            "hh:mm a",
                            Locale.getDefault(),
                        )

                    // Logs are grouped by hour of day, 0 to 23, in the default time zone. One
                    // Calendar is reused for every log, and it keeps the last log's date
                    // afterwards.
                    val logsByHour =
                        logs.groupBy { log ->
                            calendar.timeInMillis = log.timestamp
                            calendar.get(java.util.Calendar.HOUR_OF_DAY)
                        }

                    // The hour with the most logs wins; on a tie the hour that first appears in
                    // the list is kept.
                    val mostFrequentHour = logsByHour.maxByOrNull { it.value.size }

                    if (mostFrequentHour != null) {
                        // Only hour and minute are set on the Calendar, which still holds the last
                        // log's date and seconds. The pattern shows just the hour, minutes and
                        // AM/PM marker, so hour 14 renders as 02:00 PM in an English locale.
                        calendar.set(java.util.Calendar.HOUR_OF_DAY, mostFrequentHour.key)
                        calendar.set(java.util.Calendar.MINUTE, 0)
                        StatLabel(timeFormatter.format(calendar.time))
                    } else {
                        StatLabel("-")
                    }
                }
        }

    // The calendar day a timestamp falls on in the device's time zone
    private fun localDayOf(timestamp: Long): java.time.LocalDate =
        java.time.Instant.ofEpochMilli(timestamp).atZone(java.time.ZoneId.systemDefault()).toLocalDate()

    // Rounds the value with the given format, then renders it; falls back to "0"
    private fun formatStatValue(value: Double, pattern: String): String =
        String.format(Locale.ROOT, pattern, value).toFloatOrNull()?.let { formatQuantity(it) } ?: "0"
}
