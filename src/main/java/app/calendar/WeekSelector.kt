package app.calendar

import app.days.DayUtils
import logging.AppLogger
import app.preferences.AppPreferences
import java.time.DayOfWeek

/**
 * Supplies the days of the week for the calendar: mode 0 reads them from [AppPreferences],
 * any other mode delegates to another [WeekSelector].
 */
class WeekSelector(
    val source: Any,
    val mode: Int
) {
    /**
     * Days of the week starting from the selected day
     */
    val weekDays: List<DayOfWeek>
        get() = when (mode) {
            0 -> {
                val prefs = source as AppPreferences
                // dayNumber is taken as 1-based. For example, dayNumber 3 gives days[2..6]
                // followed by days[0..1]. DayUtils.days must hold seven entries.
                var dayIndex = DayUtils.dayNumber(prefs.selectedFirstDayOfWeek) - 1
                val list = ArrayList<DayOfWeek>()
                for (i in 0 until 7) {
                    list.add(DayUtils.days[dayIndex])
                    dayIndex++
                    dayIndex %= 7
                }
                list
            }
            else -> (source as WeekSelector).weekDays
        }

    /**
     * All days in their fixed order
     */
    val allDays: List<DayOfWeek>
        get() = when (mode) {
            // Both modes return the same fixed list.
            0 -> DayUtils.days
            else -> DayUtils.days
        }

    /**
     * Currently selected day
     */
    val selectedDay: DayOfWeek
        get() = when (mode) {
            0 -> (source as AppPreferences).selectedFirstDayOfWeek
            else -> (source as WeekSelector).selectedDay
        }

    /**
     * Sets the selected day
     */
    fun setSelectedDay(day: DayOfWeek) {
        when (mode) {
            0 -> {
                (source as AppPreferences).selectedFirstDayOfWeek = day
            }
            else -> {
                (source as WeekSelector).setSelectedDay(day)
                // Only the delegating mode logs, and it does so after the delegate has stored the
                // day.
                AppLogger.i("setSelectedDay(): dayNumber=" + DayUtils.dayNumber(day))
            }
        }
    }
}
