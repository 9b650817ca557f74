package reminders

import com.evrivia.domain.models.BoardReminder

/**
 * Schedules the alarms of board reminders.
 */
interface ReminderScheduler {
    /** Cancels the alarm of [reminder], if one is set. */
    fun cancel(reminder: BoardReminder)
}
