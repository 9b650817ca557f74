package reminders

import com.evrivia.domain.models.BoardReminder
import kotlinx.coroutines.flow.Flow

/**
 * Schedules the alarms of board reminders.
 */
interface ReminderScheduler {
    /** Whether the app may set exact alarms, as it changes. */
    val permissionGranted: Flow<Boolean>

    /** Cancels the alarm of [reminder], if one is set. */
    fun cancel(reminder: BoardReminder)

    /** Sets the alarm of [reminder] for the board [boardId]. */
    fun schedule(reminder: BoardReminder, boardId: String)
}
