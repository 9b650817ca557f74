package reminders

import com.evrivia.domain.models.BoardReminder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The scheduler until the alarm scheduler is bound in its place: it grants no alarms and sets none.
 */
class ReminderSchedulerImpl : ReminderScheduler {
    override val permissionGranted: StateFlow<Boolean> = MutableStateFlow(false)

    override fun cancel(reminder: BoardReminder) = Unit

    override fun schedule(reminder: BoardReminder, boardId: String) = Unit
}
