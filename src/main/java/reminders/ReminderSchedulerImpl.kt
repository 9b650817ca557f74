package reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.reminders.ReminderAlarmScheduler
import com.evrivia.domain.models.BoardReminder
import com.evrivia.domain.models.Reminder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Board reminders go through [alarms]; the daily reminder is an exact alarm aimed at
 * [DailyReminderBroadcastReceiver], keyed by the reminder id so a new time replaces the old alarm.
 */
class ReminderSchedulerImpl(
    private val alarms: ReminderAlarmScheduler,
    private val context: Context,
) : ReminderScheduler {
    /** Exact alarms need the user's grant from Android 12 on; read when the scheduler is made and again whenever the grant changes. */
    private val grant = MutableStateFlow(exactAlarmsAllowed())
    override val permissionGranted: StateFlow<Boolean> = grant

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.applicationContext.registerReceiver(
                object : BroadcastReceiver() {
                    override fun onReceive(c: Context, intent: Intent) {
                        grant.value = exactAlarmsAllowed()
                    }
                },
                IntentFilter(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED),
            )
        }
    }

    private fun exactAlarmsAllowed(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            context.getSystemService(AlarmManager::class.java)?.canScheduleExactAlarms() == true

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
