package reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.evrivia.domain.models.BoardReminder

/**
 * Board reminder alarms go to the board reminders receiver with the reminder id's hash code as
 * request code; that pair identifies the alarm of a reminder.
 */
class ReminderSchedulerImpl(private val context: Context) : ReminderScheduler {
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
