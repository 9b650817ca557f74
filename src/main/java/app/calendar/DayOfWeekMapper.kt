package app.calendar

import androidx.annotation.StringRes
import com.evrivia.habittracker.R
import calendar.toCalendarDay
import java.time.DayOfWeek

object DayOfWeekMapper {
    /** The Calendar.DAY_OF_WEEK constant of [day]. */
    fun toCalendarDay(day: DayOfWeek): Int = day.toCalendarDay()

    /** The short name of [day] in the default locale, as a weekly graph's label. */
    fun toDayName(day: DayOfWeek): String = day.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.getDefault())

    /** The short label of [day], as drawn beside the heat map's rows. */
    @StringRes
    fun labelRes(day: DayOfWeek): Int = when (day) {
        DayOfWeek.MONDAY -> R.string.heatmap_day_monday
        DayOfWeek.TUESDAY -> R.string.heatmap_day_tuesday
        DayOfWeek.WEDNESDAY -> R.string.heatmap_day_wednesday
        DayOfWeek.THURSDAY -> R.string.heatmap_day_thursday
        DayOfWeek.FRIDAY -> R.string.heatmap_day_friday
        DayOfWeek.SATURDAY -> R.string.heatmap_day_saturday
        DayOfWeek.SUNDAY -> R.string.heatmap_day_sunday
    }
}
