package app.calendar

/**
 * The clock that dates new boards and logs.
 */
interface CalendarService {
    /** The current time in epoch milliseconds. */
    fun now(): Long
}

/**
 * [CalendarService] on the system clock.
 */
class SystemCalendarService : CalendarService {
    override fun now(): Long = System.currentTimeMillis()
}
