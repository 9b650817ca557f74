package reminders

import com.evrivia.domain.models.BoardReminder
import com.evrivia.domain.models.Reminder

/**
 * Schedules the alarms of board reminders and of the general daily reminder.
 */
interface ReminderScheduler {
    /** Arms [reminder] of board [boardId] at its next occurrence. */
    fun schedule(reminder: BoardReminder, boardId: String)

    fun cancel(reminder: BoardReminder)

    /** Arms the general daily [reminder] to go off at [time] (epoch millis). */
    fun scheduleDaily(reminder: Reminder, time: Long)

    fun cancelDaily(reminder: Reminder)
}
