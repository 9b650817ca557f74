package reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.evrivia.domain.models.BoardReminder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Board reminder alarms go to the board reminders receiver with the reminder id's hash code as
 * request code; that pair identifies the alarm of a reminder.
 */
class ReminderSchedulerImpl(private val context: Context) : ReminderScheduler {
    /** Exact alarms need the user's grant from Android 12 on; read once, when the scheduler is made. */
    override val permissionGranted: StateFlow<Boolean> = MutableStateFlow(
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            context.getSystemService(AlarmManager::class.java)?.canScheduleExactAlarms() == true,
    )

    /** Setting the alarm belongs to the reminder alarm scheduler, which takes this one's place. */
    override fun schedule(reminder: BoardReminder, boardId: String) = Unit

    override fun cancel(reminder: BoardReminder) {
        val intent = Intent().setClassName(context, RECEIVER)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            reminder.id.hashCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE,
        ) ?: return
        context.getSystemService(AlarmManager::class.java)?.cancel(pendingIntent)
        pendingIntent.cancel()
    }

    private companion object {
        const val RECEIVER = "com.evrivia.presentation.services.boardReminders.BoardRemindersBroadcastReceiver"
    }
}
