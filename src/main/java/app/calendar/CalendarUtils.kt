package app.calendar

import calendar.daysSinceWeekStart
import calendar.setEndOfDay
import calendar.setStartOfDay
import java.util.Calendar

/** Midnight of the same day. */
fun Calendar.truncateToStartOfDay() = setStartOfDay()

/** The last millisecond of the same day. */
fun Calendar.truncateToEndOfDay() = setEndOfDay()

/** The last day of the same month. */
fun Calendar.setToLastDayOfMonth() {
    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
}

/** How many days this date's weekday lies after [firstDay] (a Calendar.DAY_OF_WEEK value), 0 to 6. */
fun Calendar.weekdayOffset(firstDay: Int): Int = daysSinceWeekStart(firstDay)

/** The day and month steps of the analytics screen's ranges. */
object CalendarUtils {
    fun startOfDay(calendar: Calendar) = calendar.truncateToStartOfDay()
    fun endOfDay(calendar: Calendar) = calendar.truncateToEndOfDay()
    fun addMonth(calendar: Calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, 1)
    }
    fun toStartOfDay(calendar: Calendar) = startOfDay(calendar)
    fun toEndOfDay(calendar: Calendar) = endOfDay(calendar)
    /** The first day of the next month. */
    fun toNextMonth(calendar: Calendar) = addMonth(calendar)
    /** How many days the date lies after [firstDay] (a Calendar.DAY_OF_WEEK value), 0 to 6. */
    fun dayOfWeekIndex(calendar: Calendar, firstDay: Int): Int = calendar.weekdayOffset(firstDay)
}
