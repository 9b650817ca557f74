package reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.reminders.ReminderAlarmScheduler
import com.evrivia.domain.models.BoardReminder
import com.evrivia.domain.models.Reminder

/**
 * Board reminders go through [alarms]; the daily reminder is an exact alarm aimed at
 * [DailyReminderBroadcastReceiver], keyed by the reminder id so a new time replaces the old alarm.
 */
class ReminderSchedulerImpl(
    private val alarms: ReminderAlarmScheduler,
    private val context: Context,
) : ReminderScheduler {

    override fun schedule(reminder: BoardReminder, boardId: String) {
        alarms.scheduleAlarm(with(alarms) { reminder.nextOccurrence() }, boardId)
    }

    override fun cancel(reminder: BoardReminder) = alarms.cancelAlarm(reminder)

    override fun scheduleDaily(reminder: Reminder, time: Long) {
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, dailyIntent(reminder, PendingIntent.FLAG_UPDATE_CURRENT)!!)
    }

    override fun cancelDaily(reminder: Reminder) {
        dailyIntent(reminder, PendingIntent.FLAG_NO_CREATE)?.let {
            context.getSystemService(AlarmManager::class.java)?.cancel(it)
            it.cancel()
        }
    }

    private fun dailyIntent(reminder: Reminder, flag: Int): PendingIntent? =
        PendingIntent.getBroadcast(
            context,
            reminder.id.hashCode(),
            Intent(context, DailyReminderBroadcastReceiver::class.java).putExtra("reminderID", reminder.id),
            PendingIntent.FLAG_IMMUTABLE or flag,
        )
}
