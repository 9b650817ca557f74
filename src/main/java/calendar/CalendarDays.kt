package calendar

import java.time.DayOfWeek
import java.util.Calendar

/** The Calendar.DAY_OF_WEEK constant of this day: MONDAY gives Calendar.MONDAY (2), SUNDAY gives 1. */
fun DayOfWeek.toCalendarDay(): Int = value % 7 + 1

/**
 * Days from the latest [firstDayOfWeek] (a Calendar.DAY_OF_WEEK constant) up to this calendar's
 * day: 0 on the first day of the week, 6 on its last.
 */
fun Calendar.daysSinceWeekStart(firstDayOfWeek: Int): Int =
    (get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7

/** Moves this calendar to 00:00:00.000 of its day. */
fun Calendar.setStartOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** Moves this calendar to 23:59:59.999 of its day. */
fun Calendar.setEndOfDay() {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}
