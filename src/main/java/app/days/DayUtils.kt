package app.days

import java.time.DayOfWeek

object DayUtils {
    /** The seven days in ISO order, Monday first. */
    val days: List<DayOfWeek> = DayOfWeek.entries.toList()

    /** 1 for Monday up to 7 for Sunday. */
    fun dayNumber(day: DayOfWeek): Int = day.value
}
