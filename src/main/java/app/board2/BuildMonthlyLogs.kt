/*
 * Builds the selected month's view of a board and publishes it. The month interval comes from the
 * view state's month timestamp, and the board's logs are filtered to it. From those logs it builds
 * daily bars, a per-day list of grouped logs and stat items, which are applied on the main
 * dispatcher, before statistics are refreshed on IO. The filtered result is shared through
 * viewModel.logsFilteredByMonth, and the shared viewModel.calendar is moved twice.
 */
package app.board2

import app.calendar.DayOfWeekMapper
import app.calendar.setToLastDayOfMonth
import app.calendar.truncateToEndOfDay
import app.calendar.truncateToStartOfDay
import app.calendar.weekdayOffset
import app.defaults.BlankDay
import app.defaults.DateRange
import app.event.GroupedHabitLogs
import app.labels.labelResource
import app.stats.StatItem
import habit.stats.DailyBarsBuilder
import uitext.StringResource
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BuildMonthlyLogs(private val viewModel: HabitViewModel) {

    suspend operator fun invoke() {
        val boardId = viewModel.boardId
        // Nothing is computed or published when the repository has no board for boardId.
        val board = viewModel.habitRepository.getBoardById(boardId) ?: return

        // Filter logs for selected month
        val selectedMonthTimestamp = viewModel.viewState.value.monthTimestamp
        // The shared calendar is pointed at the selected month, and totalDaysThisMonth below reads
        // its actual day count from this same setting.
        viewModel.calendar.timeInMillis = selectedMonthTimestamp
        val selectedMonth = viewModel.calendar.get(Calendar.MONTH)
        val selectedYear = viewModel.calendar.get(Calendar.YEAR)

        val allLogs = viewModel.boardRepository.getBoardLogs(boardId)

        val currentTimeMillis = System.currentTimeMillis()
        // Start and end fields all equal the selected month and year, so the interval spans
        // exactly one month.
        val startMonth = selectedMonth
        val endMonth   = selectedMonth
        val startYear  = selectedYear
        val endYear    = selectedYear

        val day: Int = 1
        val endDay: Int = 0

        val startCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = currentTimeMillis
        startCalendar.set(Calendar.YEAR, startYear)
        startCalendar.set(Calendar.MONTH, startMonth)
        // Day is forced to 1 so the interval starts on the first of the selected month whatever
        // today's date is.
        startCalendar.set(Calendar.DAY_OF_MONTH, day)
        startCalendar.truncateToStartOfDay()
        val startInterval = startCalendar.timeInMillis

        // The end of the interval is computed on the same calendar instance
        val endCalendar = startCalendar
        endCalendar.set(Calendar.YEAR, endYear)
        endCalendar.set(Calendar.MONTH, endMonth)
        endCalendar.setToLastDayOfMonth()
        // With endDay at 0 this shift leaves the last day in place; for February 2024 the interval
        // ends on the 29th.
        endCalendar.add(Calendar.DAY_OF_YEAR, -endDay)
        endCalendar.truncateToEndOfDay()
        val endInterval = endCalendar.timeInMillis

        val dateRange = DateRange(startInterval, endInterval)

        // The result is stored on the view model and read below with !!. RefreshStatistics also
        // reads it and returns early while it is still null.
        viewModel.logsFilteredByMonth = viewModel.logsDateFilter.filterByInterval(dateRange, ArrayList(allLogs))

        // Daily summary logs
        val dailyLogs = DailyBarsBuilder.buildDailyBars(
            currentToday = board.createdDate,
            logs = viewModel.logsFilteredByMonth!!.logs,
            scope = viewModel.logsFilteredByMonth!!.timeInterval
        )

        // Monthly summary stats
        val totalDaysThisMonth = viewModel.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // Month logs grouped by formatted day
        val formatter = SimpleDateFormat("EEE dd/MM/yyyy", Locale.getDefault())
        // Logs are sorted newest first before grouping, and groupBy keeps that order inside each
        // group, so first() in the loop below is that day's latest log. Keys are the day name
        // followed by dd/MM/yyyy in the default locale.
        val monthHabitLogs = viewModel.logsFilteredByMonth!!.logs
            .sortedByDescending { it.timestamp }
            .groupBy { log ->
                formatter.format(Calendar.getInstance().apply { timeInMillis = log.timestamp }.time)
            }

        // monthStart, the interval start, anchors every day index below.
        val monthStart = viewModel.logsFilteredByMonth!!.timeInterval.start
        val today    = System.currentTimeMillis()
        val calendar = Calendar.getInstance()

        // There is one placeholder per day of the month, with an empty key and no logs. isToday
        // compares dates built from Calendar fields, so time of day is ignored: with monthStart on
        // March 1, index 9 is March 10, marked today only when the current date is March 10.
        val completeHabitLogs = MutableList(totalDaysThisMonth) { index ->
            calendar.timeInMillis = monthStart
            calendar.add(Calendar.DAY_OF_YEAR, index)
            val dateMillis = calendar.timeInMillis

            val diffDays = if (today == dateMillis) 0L else {
                val c = Calendar.getInstance()
                c.timeInMillis = today
                val todayObj = LocalDate.of(
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)
                )
                c.timeInMillis = dateMillis
                val target = LocalDate.of(
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)
                )
                ChronoUnit.DAYS.between(todayObj, target)
            }

            GroupedHabitLogs(key = "", logs = emptyList(), isToday = diffDays == 0L)
        }

        monthHabitLogs.forEach { (date, logs) ->
            val logMillis  = logs.first().timestamp
            val startDate  = monthStart
            // Each day group is placed by its date offset from monthStart, so a log on the 5th
            // gives diffDays 4 and fills slot 4 while keeping the isToday flag set above.
            val diffDays = if (startDate == logMillis) 0L else {
                val c = Calendar.getInstance()
                c.timeInMillis = startDate
                val startObj = LocalDate.of(
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)
                )
                c.timeInMillis = logMillis
                val logObj = LocalDate.of(
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)
                )
                ChronoUnit.DAYS.between(startObj, logObj)
            }
            val index = diffDays.toInt()
            completeHabitLogs[index] = completeHabitLogs[index].copy(
                key    = date,
                logs   = logs,
                isToday = completeHabitLogs[index].isToday
            )
        }

        // The calendar is moved to the interval start to count the BlankDay entries prepended to
        // the daily bars from the configured first day of week. addAll needs the list from
        // buildDailyBars to be mutable.
        viewModel.calendar.timeInMillis = dateRange.start
        val weekOffset = viewModel.calendar.weekdayOffset(DayOfWeekMapper.toCalendarDay(viewModel.firstDayOfWeekProvider.get()))
        dailyLogs.addAll(0, List(weekOffset) { BlankDay(false) })

        // Board data is applied on the main dispatcher, with list copies passed in.
        withContext(Dispatchers.Main) {
            ApplyBoardLambda(viewModel, board, ArrayList(completeHabitLogs), dailyLogs, null).invokeSuspend(Unit)
        }

        // A board without a unit formats its stats with an empty unit.
        val unit = viewModel.currentBoard?.unit ?: ""

        // Each stat from getQuabeVik becomes a label and a value formatted over the filtered
        // month's interval and logs.
        val stats = viewModel.statsRepository.getQuabeVik().map { stat ->
            StatItem(
                label = StringResource(stat.type.labelResource),
                value = viewModel.statSummaryFormatter.formatStat(
                    stat.type, unit,
                    viewModel.logsFilteredByMonth!!.timeInterval,
                    viewModel.logsFilteredByMonth!!.logs
                )
            )
        }

        withContext(Dispatchers.Main) {
            SetItemsLambda(viewModel, ArrayList(stats), null).invokeSuspend(Unit)
        }
        // Statistics refresh runs last, on the IO dispatcher, after the items are set.
        withContext(Dispatchers.IO) {
            RefreshStatistics(viewModel).invoke()
        }
    }
}
