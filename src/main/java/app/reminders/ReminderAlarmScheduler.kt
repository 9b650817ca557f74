/*
 * Schedules and cancels exact wake-up alarms that deliver a board reminder to
 * BoardRemindersBroadcastReceiver. scheduleAlarm and cancelAlarm both build a PendingIntent with
 * the receiver class and the reminder id's hashCode as request code. Extras don't take part in
 * PendingIntent matching, so cancelAlarm finds the alarm that scheduleAlarm registered.
 * saveReminder is the entry point for saving: it schedules one-off reminders as they are, and for
 * recurring ones it rolls them forward, writes them back into the stored board on scope, then
 * schedules them. requestExactAlarmPermission opens the system page for the exact-alarm setting.
 */
package app.reminders

import app.habit.repo.HabitRepository
import app.context.AppContext
import com.evrivia.domain.models.BoardReminder
import com.evrivia.presentation.services.boardReminders.BoardRemindersBroadcastReceiver
import app.domain.repository.BoardSource as BoardLogReader
import device.AppContextHolder
import app.calendar.FlagHolder
import logging.AppLogger
import services.ExactAlarmPermission as ObservableState
import recurrence.isRecurring
import services.ContextWrapper

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

class ReminderAlarmScheduler(
    private val scope: AppContext,
    private val boardRepository: BoardLogReader,
    private val systemServices: ContextWrapper,
    private val deviceInfo: AppContextHolder,
    private val settings: FlagHolder,
) {
    /**
     * Read once from deviceInfo when the scheduler is built and exposed unchanged.
     */
    val dispatcher: ObservableState = deviceInfo.dispatcher

    fun scheduleAlarm(
        reminder: BoardReminder,
        boardID: String,
    ) {
        AppLogger.analytics.debug(
            "Schedule alarm" +
                " at=${SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    .format(Calendar.getInstance().apply { timeInMillis = reminder.time }.time)}" +
                " for board=$boardID, reminderID=${reminder.id}",
            null,
        )

        val reminderID = reminder.id
        val time = reminder.time
        val title = reminder.notificationTitle
        val description = reminder.notificationDescription

        // Returns before any intent is built when no alarm manager is available, so nothing is
        // scheduled and no error is raised; the log line above has already been written.
        val alarmManager = systemServices.alarmManager ?: return
        val context = systemServices.context

        val intent =
            Intent(
                context,
                BoardRemindersBroadcastReceiver::class.java,
            ).apply {
                putExtra("alarmID", reminderID)
                putExtra("boardID", boardID)
                putExtra("notificationTitle", title)
                putExtra("notificationDescription", description)
            }

        // Reusing the same request code for the same reminder id makes FLAG_UPDATE_CURRENT refresh
        // the extras of an existing PendingIntent instead of adding a second one. FLAG_IMMUTABLE
        // supplies the mutability flag newer Android versions demand.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                reminderID.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

        // The time is wall-clock milliseconds, and the alarm fires even in idle mode. A time
        // already in the past fires right away.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            time,
            pendingIntent,
        )
    }

    fun cancelAlarm(reminder: BoardReminder) {
        val timeString =
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                .format(
                    Calendar
                        .getInstance()
                        .apply { timeInMillis = reminder.time }
                        .time,
                )
        AppLogger.analytics.debug("Cancel alarm at=$timeString, reminderID=${reminder.id}", null)

        val reminderID = reminder.id
        val context = systemServices.context
        val intent =
            Intent(
                context,
                BoardRemindersBroadcastReceiver::class.java,
            )
        // Only looks up an already registered broadcast; null when none exists.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                reminderID.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE,
            )

        // Runs only when a matching broadcast exists. The alarm is removed first, then the
        // PendingIntent itself is cancelled, so a later FLAG_NO_CREATE lookup for this id returns
        // null.
        pendingIntent?.let {
            systemServices.alarmManager?.cancel(it)
            pendingIntent.cancel()
        }
    }

    fun saveReminder(
        reminder: BoardReminder,
        boardID: String,
    ) {
        // One-off reminders skip the repository and are scheduled as given.
        if (reminder.isRecurring()) {
            val nextReminder = reminder.nextOccurrence()
            (boardRepository as HabitRepository).getBoardById(boardID)?.let { board ->
                val updatedReminders = board.reminders.toMutableList()
                // Replaces the stored reminder with the same id, or appends it when the board has
                // none. If the board isn't found, the save is skipped but the alarm below is still
                // scheduled.
                val index = updatedReminders.indexOfFirst { it.id == nextReminder.id }
                if (index == -1) {
                    updatedReminders.add(nextReminder)
                } else {
                    updatedReminders[index] = nextReminder
                }

                val updatedBoard = board.copy(reminders = updatedReminders)
                // The save is launched without being awaited, so the alarm below can be scheduled
                // before the board is persisted.
                scope.launch {
                    (boardRepository as HabitRepository).saveBoard(updatedBoard)
                }
            }
            if (nextReminder.isRecurring()) {
                scheduleAlarm(
                    nextReminder,
                    boardID,
                )
            }
        } else {
            scheduleAlarm(
                reminder,
                boardID,
            )
        }
    }

    fun BoardReminder.nextOccurrence(): BoardReminder =
        if (isRecurring()) {
            val nextTime =
                when (this) {
                    is BoardReminder.Daily -> {
                        val currentTimeMillis = System.currentTimeMillis()
                        // A Daily time still in the future is kept. Otherwise, with
                        // preferNextMinute set, the result is one minute after now; without it,
                        // the old time plus one day. Example: time 08:00 on day 10 and now 10:00
                        // on day 11 gives 08:00 on day 11 with the flag off, and 10:01 on day 11
                        // with it on.
                        time.takeIf { it > currentTimeMillis }
                            ?: Calendar.getInstance().let {
                                it.timeInMillis = time
                                if (settings.preferNextMinute) {
                                    it.timeInMillis = currentTimeMillis
                                    it.add(Calendar.MINUTE, 1)
                                } else {
                                    // Calendar is lenient by default, so going past the last day
                                    // of the year rolls into January of the next year.
                                    it.set(Calendar.DAY_OF_YEAR, it.get(Calendar.DAY_OF_YEAR) + 1)
                                }
                                it.timeInMillis
                            }
                    }
                }

            updateTime(nextTime)
        } else {
            this
        }

    fun requestExactAlarmPermission() {
        val sdkVersion = Build.VERSION.SDK_INT
        // The settings page is opened only on API levels 31 and 32; every other level does
        // nothing.
        if (sdkVersion >= Build.VERSION_CODES.S && sdkVersion < Build.VERSION_CODES.TIRAMISU) {
            val intent =
                Intent(
                    "android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                ).apply {
                    // Points the settings page at this app's own package.
                    putExtra("android.provider.extra.APP_PACKAGE", deviceInfo.context.packageName)
                }
            deviceInfo.context.startActivity(intent)
        }
    }
}
