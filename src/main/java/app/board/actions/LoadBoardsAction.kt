/*
 * Builds the home screen's board list. Each visible board becomes a UiBoard carrying daily bars
 * for a recent date window and a precise-goal value, and the visible boards are stored on the view
 * model. On the first load only, guarded by boardsLoadedEventSent, it stops the load trace and
 * logs an analytics event with board names and the total reminder count. The list and the
 * precise-log balloon flag then go to UpdateListJob on the main dispatcher.
 */
package app.board.actions

import app.defaults.DateRange
import app.event.HabitsLoaded as HabitsLoadedEvent
import remoteconfig.ConfigParam as PreferenceKey
import util.BoardHelpers
import app.util.CalendarUtils
import app.calendar.DayOfWeekMapper
import board.UiBoard
import com.evrivia.domain.models.Board
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

public suspend fun LoadBoardsAction(viewModel: HomeViewModel) {
    val data = viewModel.boardsProvider.getBoards()
    val hiddenBoards = emptyList<Board>()
    viewModel.boards = data.visibleHabits
    val uiBoards = data.visibleHabits.mapIndexed { _, board ->
        val habitId = board.id
        val list = viewModel.boardLogRepository.getBoardLogs(habitId)
        // Extended history widens the window from 20 to 70 weeks.
        val weeks = if (viewModel.showExtendedHistory) 70 else 20
        val map = DayOfWeekMapper.toCalendarDay(viewModel.calendarSettings.getFirstDayOfWeek())
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        // The range spans the given number of whole weeks up to the end of today.
        val days = CalendarUtils.daysSinceWeekStart(calendar, map) + weeks * 7 + 1
        // Both bounds are measured from this single now.
        calendar.timeInMillis = now
        // Moving back days - 1 keeps today as the last counted day. For example, with 3 days since
        // the week start and 20 weeks, days is 144, so the start lands 143 days ago.
        calendar.add(Calendar.DAY_OF_YEAR, -days + 1)
        CalendarUtils.setStartOfDay(calendar)
        val start = calendar.timeInMillis
        calendar.timeInMillis = now
        CalendarUtils.setEndOfDay(calendar)
        val end = calendar.timeInMillis
        // The filter's result supplies both the logs and the time interval that the bar builder
        // needs.
        val logFilterSegment = viewModel.logsDateFilter.filter(DateRange(start, end), list)
        val build = viewModel.dailyBarsBuilder.build(board.createdDate, logFilterSegment.logs, logFilterSegment.timeInterval)
        val habitId2 = board.id
        val name = board.name
        val description = board.description
        val unit = board.unit
        val color = board.color
        // The goal is calculated from the full log list, not from the date-filtered segment.
        val calculatePreciseGoal = viewModel.preciseGoalCalculator.calculate(list)
        // The label appears only when the minimum quantity is not exactly 1.0f. It holds the
        // formatted quantity, followed by a space and the trimmed unit when the unit is not blank.
        val str = if (board.minLogQuantity == 1.0f) {
            null
        } else {
            StringBuilder().apply {
                append(BoardHelpers.formatQuantity(board.minLogQuantity))
                if (!board.unit.isBlank()) {
                    append(" ")
                    append(board.unit.trim())
                }
            }.toString()
        }
        UiBoard(
            id = habitId2,
            name = name,
            description = description,
            unit = unit,
            color = color,
            dailyBars = build,
            calculatePreciseGoal = calculatePreciseGoal,
            calculatePreciseGoalEntry = str
        )
    }
    if (!viewModel.boardsLoadedEventSent) {
        viewModel.boardsLoadTrace.stop()
        val totalReminderCount = data.visibleHabits.sumOf { it.reminders.size }
        val list2 = viewModel.boards.map { it.name }
        // hiddenBoards is always empty, so the event's hiddenHabits list is always empty.
        val collection = hiddenBoards.map { it.name }
        val event = HabitsLoadedEvent(
            visibleHabits = ArrayList(list2),
            hiddenHabits = ArrayList(collection),
            totalNumberOfReminders = totalReminderCount
        )
        viewModel.analytics.logEvent(event)
        val bl = true
        viewModel.boardsLoadedEventSent = bl
    }
    val key = PreferenceKey.SHOW_PRECISE_LOG_BALLOON
    val prefs = viewModel.flags
    // A missing flag value defaults to showing the balloon.
    val value = prefs.getBoolean(key) ?: true
    withContext(
        context = Dispatchers.Main,
        block = { UpdateListJob(viewModel, ArrayList(uiBoards), value, null).invokeSuspend(Unit) })
}
