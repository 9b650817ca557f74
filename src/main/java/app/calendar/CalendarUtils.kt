package app.calendar

import java.util.Calendar

/** Midnight of the same day. */
fun Calendar.truncateToStartOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** The last millisecond of the same day. */
fun Calendar.truncateToEndOfDay() {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}

/** The last day of the same month. */
fun Calendar.setToLastDayOfMonth() {
    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
}

/** How many days this date's weekday lies after [firstDay] (a Calendar.DAY_OF_WEEK value), 0 to 6. */
fun Calendar.weekdayOffset(firstDay: Int): Int = (get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7

/** The day and month steps of the analytics screen's ranges. */
object CalendarUtils {
    fun startOfDay(calendar: Calendar) = calendar.truncateToStartOfDay()
    fun endOfDay(calendar: Calendar) = calendar.truncateToEndOfDay()
    fun addMonth(calendar: Calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, 1)
    }
}
