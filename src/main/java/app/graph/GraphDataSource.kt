/*
 * Turns a board's logs into a map from axis label to value for charting. getMonthlyGraphData works
 * out the first and last instants of a calendar month and passes them to getGraphData.
 * getGraphData loads the board's logs, keeps those inside the interval, and then buckets them by
 * the filter strategy. The week strategy averages quantities per weekday. The month and date-range
 * strategies sum quantities per calendar day. Labels and values are built as parallel lists and
 * then zipped, so their order sets the map's order.
 */
package app.graph

import app.habit.repo.HabitRepository as BoardRepository
import app.defaults.DateRange
import app.calendar.CalendarUtils
import app.calendar.DayOfWeekMapper
import app.calendar.WeekSelector
import app.habit.repo.HabitRepository
import app.config3.RemoteConfigProvider as ConfigModule
import habit.stats.LogsDateFilter
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale

interface GraphDataSource {

    fun getMonthlyGraphData(
        boardID: String,
        selectedMonth: Long,
        boardRepository: BoardRepository,
        dateFilter: LogsDateFilter,
        weekSelector: WeekSelector,
        configModule: ConfigModule,
    ): Map<AxisLabel, Float> {

        // Only the month (0-based) and year of selectedMonth are read, in the default time zone,
        // so any instant inside the month gives the same result.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = selectedMonth
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)

        val monthCalendar = Calendar.getInstance()
        monthCalendar.timeInMillis = System.currentTimeMillis()
        // All three fields are set before any read, so a current day of 31 cannot roll a 30-day
        // month into the next one.
        monthCalendar.set(Calendar.YEAR, year)
        monthCalendar.set(Calendar.MONTH, month)
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1)
        CalendarUtils.toStartOfDay(monthCalendar)
        val startDate = monthCalendar.timeInMillis

        // Last day of the month: step to the next month, then one day back
        monthCalendar.set(Calendar.YEAR, year)
        monthCalendar.set(Calendar.MONTH, month)
        CalendarUtils.toNextMonth(monthCalendar)
        // Day is already 1 here, so going back one day from the next month's first lands on the
        // last day, for example March 1, 2024 becomes February 29.
        monthCalendar.add(Calendar.DAY_OF_YEAR, -1)
        CalendarUtils.toEndOfDay(monthCalendar)
        val endDate = monthCalendar.timeInMillis

        val dateRange = DateRange(startDate, endDate)
        // The month passed on stays 0-based, matching Calendar.MONTH.
        return getGraphData(boardID, dateRange, MonthFilterStrategy(month), boardRepository, dateFilter, weekSelector, configModule)
    }

    fun getGraphData(
        boardID: String,
        timeInterval: DateRange,
        filterStrategy: FilterStrategy,
        boardRepository: BoardRepository,
        dateFilter: LogsDateFilter,
        weekSelector: WeekSelector,
        configModule: ConfigModule,
    ): Map<AxisLabel, Float> {
        // The repository's logs are copied into a new list before filtering by the interval.
        val filteredLogs = LogsDateFilter.filterByInterval(timeInterval, ArrayList((boardRepository as HabitRepository).getBoardLogs(boardID)))
        // dayOfWeekIndex uses this Calendar day constant as index 0, so bucket order follows the
        // selected first weekday.
        val startDay = DayOfWeekMapper.toCalendarDay(weekSelector.selectedDay)
        val daysOfWeek = weekSelector.weekDays
        val logs = filteredLogs.logs
        val calendar = Calendar.getInstance()

        val values: List<Float>
        val labels: List<AxisLabel>
        // WeekFilterStrategy is matched as a single object, while the other two are matched by
        // type.
        when (filterStrategy) {
            WeekFilterStrategy -> {
                // Average quantity per weekday
                val dayBuckets = List(7) { ArrayList<Float>() }
                for (log in logs) {
                    calendar.timeInMillis = log.timestamp
                    dayBuckets[CalendarUtils.dayOfWeekIndex(calendar, startDay)].add(log.quantity)
                }
                // An empty bucket averages to NaN and is shown as 0f, while a bucket of 2 and 4
                // gives 3.
                values = List(7) { index ->
                    dayBuckets[index].average().takeIf { !it.isNaN() }?.toFloat() ?: 0f
                }
                // Labels come from weekDays. If that list is not 7 long, the zip below keeps only
                // the shorter length.
                labels = daysOfWeek.map { DayLabel(DayOfWeekMapper.toDayName(it)) }
            }

            is MonthFilterStrategy -> {
                // The calendar starts at the interval start, so the year is the requested one.
                calendar.timeInMillis = timeInterval.start
                // Day is set to 1 before the month, so a start day of 31 cannot overflow into the
                // following month.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.MONTH, filterStrategy.month)
                val monthStart = calendar.timeInMillis
                val month = calendar.get(Calendar.MONTH)
                val year = calendar.get(Calendar.YEAR)
                calendar.timeInMillis = System.currentTimeMillis()
                val currentMonth = calendar.get(Calendar.MONTH)
                val currentYear = calendar.get(Calendar.YEAR)
                // The current month only shows the days up to today
                val dayCount = if (month == currentMonth && year == currentYear) {
                    // For the current month the bar count is today's day of month, for example 14
                    // on the 14th.
                    calendar.get(Calendar.DAY_OF_MONTH)
                } else {
                    // Other months count to their last day, found as the first of the next month
                    // minus one day: April gives 30.
                    calendar.timeInMillis = monthStart
                    val savedTime = calendar.timeInMillis
                    CalendarUtils.toNextMonth(calendar)
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                    val lastDay = calendar.get(Calendar.DAY_OF_MONTH)
                    calendar.timeInMillis = savedTime
                    lastDay
                }
                calendar.timeInMillis = monthStart
                // Bars are labelled "1" to dayCount, and index i stands for day i+1.
                val dayValues = MutableList(dayCount) { 0f }
                labels = List(dayCount) { index -> TextLabel((index + 1).toString()) }
                for (log in logs) {
                    calendar.timeInMillis = log.timestamp
                    // Quantities for the same day are summed, not averaged as in the week case.
                    val dayIndex = calendar.get(Calendar.DAY_OF_MONTH) - 1
                    dayValues[dayIndex] = log.quantity + dayValues[dayIndex]
                }
                values = dayValues
            }

            is DateRangeFilterStrategy -> {
                val range = filterStrategy.range
                val rangeStart = range.startDate
                val rangeEnd = range.endDate
                // Equal start and end give a difference of 0 and so one bar.
                val dayDiff = if (rangeStart == rangeEnd) {
                    0L
                } else {
                    val dayCalendar = Calendar.getInstance()
                    dayCalendar.timeInMillis = rangeStart
                    // Only the year, month (shifted to 1-based) and day are kept, so time of day
                    // is ignored. For example, March 30 23:00 to April 2 01:00 counts 3 days and
                    // gives 4 bars.
                    val startDate = LocalDate.of(dayCalendar.get(Calendar.YEAR), dayCalendar.get(Calendar.MONTH) + 1, dayCalendar.get(Calendar.DAY_OF_MONTH))
                    dayCalendar.timeInMillis = rangeEnd
                    val endDate = LocalDate.of(dayCalendar.get(Calendar.YEAR), dayCalendar.get(Calendar.MONTH) + 1, dayCalendar.get(Calendar.DAY_OF_MONTH))
                    ChronoUnit.DAYS.between(startDate, endDate)
                }
                val dayCount = dayDiff.toInt() + 1
                val dayValues = MutableList(dayCount) { 0f }
                labels = List(dayCount) { index ->
                    calendar.timeInMillis = rangeStart
                    calendar.add(Calendar.DAY_OF_MONTH, index)
                    val labelCalendar = Calendar.getInstance()
                    labelCalendar.timeInMillis = calendar.timeInMillis
                    // Each label is the day's date in dd/MM form, for example 05/03 for March 5.
                    TextLabel(SimpleDateFormat("dd/MM", Locale.getDefault()).format(labelCalendar.time))
                }
                for (log in logs) {
                    calendar.timeInMillis = log.timestamp
                    val timestamp = log.timestamp
                    // A log's index is its calendar-day distance from the range start, found the
                    // same way as dayDiff.
                    val logDayDiff = if (rangeStart == timestamp) {
                        0L
                    } else {
                        val dayCalendar = Calendar.getInstance()
                        dayCalendar.timeInMillis = rangeStart
                        val startDate = LocalDate.of(dayCalendar.get(Calendar.YEAR), dayCalendar.get(Calendar.MONTH) + 1, dayCalendar.get(Calendar.DAY_OF_MONTH))
                        dayCalendar.timeInMillis = timestamp
                        val logDate = LocalDate.of(dayCalendar.get(Calendar.YEAR), dayCalendar.get(Calendar.MONTH) + 1, dayCalendar.get(Calendar.DAY_OF_MONTH))
                        ChronoUnit.DAYS.between(startDate, logDate)
                    }
                    val dayIndex = logDayDiff.toInt()
                    dayValues[dayIndex] = log.quantity + dayValues[dayIndex]
                }
                values = dayValues
            }
        }

        // Pairs are made in list order. If two labels are equal, toMap keeps the later value.
        return labels.zip(values).toMap()
    }
}
