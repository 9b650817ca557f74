package app.util

import calendar.daysSinceWeekStart
import calendar.setEndOfDay
import calendar.setStartOfDay
import java.util.Calendar

/** The calendar helpers as the board load job calls them. */
object CalendarUtils {
    fun daysSinceWeekStart(calendar: Calendar, firstDayOfWeek: Int): Int = calendar.daysSinceWeekStart(firstDayOfWeek)

    fun setStartOfDay(calendar: Calendar) = calendar.setStartOfDay()

    fun setEndOfDay(calendar: Calendar) = calendar.setEndOfDay()
}
