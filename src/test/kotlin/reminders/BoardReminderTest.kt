/*
 * Drives board and daily reminders without the UI. A test schedules a reminder, finds the
 * resulting alarm in the shadow AlarmManager and fires its receiver by hand with the alarm's saved
 * intent. It then inspects the posted notification and fires that notification's action intent in
 * turn. Receivers do part of their work in the background, so results that land later are polled
 * with waitFor, which pumps the main looper. Alarms are told apart by the receiver class their
 * PendingIntent targets, and notifications are looked up by the reminder id's hashCode.
 */
package reminders

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cybetor.CHECK_IN_TAG
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.destinations.HabitViewRoute
import app.reminders.ReminderAlarmScheduler
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardReminder
import com.evrivia.domain.models.Reminder
import com.evrivia.habittracker.StartupProviders
import com.evrivia.presentation.services.boardReminders.BoardRemindersBroadcastReceiver
import com.evrivia.presentation.services.boardReminders.CybeTorBroadcastReceiver
import java.util.concurrent.TimeUnit
import navigation.encodeObjectToWidgetClickRoute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.parseTime

@RunWith(RobolectricTestRunner::class)
class BoardReminderTest {
    @get:Rule
    val providers = StartupProviders()

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val day = TimeUnit.DAYS.toMillis(1)
    /**
     * Polls for up to 15 seconds, idling the main looper and sleeping 20 ms between checks so
     * posted work can run. The final assertTrue checks the condition once more, so a timeout fails
     * the test instead of passing quietly.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        // The check-in shows its outcome on the main thread, which is this test's.
        while (!condition() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(condition())
    }

    /**
     * Builds an enabled daily reminder with id r1; time is compared with System.currentTimeMillis,
     * so it is epoch millis.
     */
    private fun daily(time: Long) = BoardReminder.Daily("r1", true, "Water", "Drink a glass", time)

    @Test
    fun reminderAlarmPostsANotificationWhoseCheckInLogsTheBoardAndClearsIt() {
        val repository = Syringe.get<HabitRepository>()
        // An hour in the past, so scheduling moves it one day ahead: the alarm is expected at time
        // + day, about 23 hours from now.
        val reminder = daily(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1))
        repository.saveBoard(Board(id = "b", name = "Water", unit = "cups", minLogQuantity = 2f, reminders = listOf(reminder)))
        Syringe.get<ReminderScheduler>().schedule(reminder, "b")

        // Other alarms may also be scheduled; single picks the one whose PendingIntent targets the
        // board receiver, and fails if there is none or more than one.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.component?.className == BoardRemindersBroadcastReceiver::class.java.name }
        assertEquals(reminder.time + day, alarm.triggerAtMs)
        // The alarm is fired by calling its receiver directly with the intent the alarm would
        // deliver.
        BoardRemindersBroadcastReceiver().onReceive(context, shadowOf(alarm.operation).savedIntent)

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val notification = notifications.getNotification("r1".hashCode())
        assertEquals("2", notification.channelId)
        val checkIn = notification.actions.single()
        // The action title joins the board's minLogQuantity 2f, printed as 2.0, with its unit.
        assertEquals("+ 2.0 cups", checkIn.title.toString())

        // Firing re-arms the reminder: its next occurrence is stored on the board in the background.
        waitFor { repository.getBoardById("b")!!.reminders.single().time == reminder.time + day }

        val checkInReceiver = CybeTorBroadcastReceiver()
        checkInReceiver.onReceive(context, shadowOf(checkIn.actionIntent).savedIntent)
        // the broadcast is kept alive while the check-in is saved in the background
        assertTrue(shadowOf(checkInReceiver).wentAsync())
        // Done when the reminder's own notification is gone and exactly one remains, the check-in
        // outcome posted under CHECK_IN_TAG.
        waitFor { notifications.allNotifications.size == 1 && notifications.getNotification("r1".hashCode()) == null }
        // Exactly one log is saved, of the board's minimum quantity 2.
        assertEquals(listOf(2f), repository.getBoardLogs("b").map { it.quantity })
        assertEquals("Check-in saved", shadowOf(notifications.getNotification(CHECK_IN_TAG, 0)).contentTitle)
    }

    @Test
    fun eachBoardsNotificationOpensItsOwnBoard() {
        val repository = Syringe.get<HabitRepository>()
        val time = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)
        // Two boards each get their own reminder, r1 on b and r2 on c, so a route sent to the
        // wrong board would show.
        listOf("b" to daily(time), "c" to BoardReminder.Daily("r2", true, "Read", "One page", time)).forEach { (board, reminder) ->
            repository.saveBoard(Board(id = board, name = board, reminders = listOf(reminder)))
            Syringe.get<ReminderScheduler>().schedule(reminder, board)
        }
        // Fires every board-reminder alarm, one for each scheduled reminder.
        shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.component?.className == BoardRemindersBroadcastReceiver::class.java.name }
            .forEach { BoardRemindersBroadcastReceiver().onReceive(context, shadowOf(it.operation).savedIntent) }

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Reads the widgetClickRoute extra from the content intent of the notification posted for
        // a reminder id.
        fun route(reminderId: String) = shadowOf(notifications.getNotification(reminderId.hashCode()).contentIntent).savedIntent.getStringExtra("widgetClickRoute")
        assertEquals(encodeObjectToWidgetClickRoute(HabitViewRoute("b")), route("r1"))
        assertEquals(encodeObjectToWidgetClickRoute(HabitViewRoute("c")), route("r2"))
    }

    @Test
    fun aCheckInForADeletedHabitClearsTheReminderAndShowsItWasNotSaved() {
        // The board is never saved, so the check-in finds no habit behind it.
        val board = Board(id = "gone", name = "Walk", unit = "km", minLogQuantity = 1f)
        // The action comes straight from the receiver's helper, with no alarm or reminder
        // notification involved.
        val checkIn = BoardRemindersBroadcastReceiver.buildCheckInAction(context, board, 7)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        CybeTorBroadcastReceiver().onReceive(context, shadowOf(checkIn.actionIntent).savedIntent)

        // The outcome notification is posted from background work, so the test waits for it.
        waitFor { notifications.getNotification(CHECK_IN_TAG, 0) != null }
        val shown = shadowOf(notifications.getNotification(CHECK_IN_TAG, 0))
        assertEquals("Check-in not saved" to "Habit does not exist", shown.contentTitle to shown.contentText)
        assertTrue(Syringe.get<HabitRepository>().getBoardLogs("gone").isEmpty())
    }

    @Test
    fun dailyReminderAlarmPostsOnTheDailyChannelAndArmsTomorrow() {
        // The default sleep reminder, switched on and stored before its receiver fires.
        val reminder = Reminder.DEFAULT_SLEEP_REMINDER.copy(enabled = true)
        runBlocking { Syringe.get<HabitRepository>().update(reminder) }
        // The receiver finds the reminder by the id in the reminderID extra.
        DailyReminderBroadcastReceiver().onReceive(context, Intent().putExtra("reminderID", reminder.id))

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(reminder.id.hashCode())
        assertEquals("1", notification.channelId)
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.component?.className == DailyReminderBroadcastReceiver::class.java.name }
        // The next trigger is today or tomorrow depending on the clock, so only hour and minute
        // are compared, and the trigger must fall within the next day.
        val (hour, minute) = reminder.time.parseTime()
        assertEquals(hour to minute, alarm.triggerAtMs.parseTime())
        assertTrue(alarm.triggerAtMs in System.currentTimeMillis()..System.currentTimeMillis() + day)
    }

    @Test
    fun aDailyTimeAlreadyPassedGoesToTomorrowAndAFutureOneStays() {
        val scheduler = Syringe.get<ReminderAlarmScheduler>()
        // Five minutes either side of now: the past time moves one day ahead, while the future
        // time keeps its value.
        val past = daily(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5))
        val future = daily(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5))
        // nextOccurrence is called in the scheduler's scope.
        with(scheduler) {
            assertEquals(past.time + day, past.nextOccurrence().time)
            assertEquals(future.time, future.nextOccurrence().time)
        }
    }
}
