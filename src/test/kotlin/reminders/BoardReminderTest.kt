package reminders

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.reminders.ReminderAlarmScheduler
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardReminder
import com.evrivia.habittracker.StartupProviders
import com.evrivia.presentation.services.boardReminders.BoardRemindersBroadcastReceiver
import com.evrivia.presentation.services.boardReminders.CybeTorBroadcastReceiver
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BoardReminderTest {
    @get:Rule
    val providers = StartupProviders()

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val day = TimeUnit.DAYS.toMillis(1)
    private fun daily(time: Long) = BoardReminder.Daily("r1", true, "Water", "Drink a glass", time)

    @Test
    fun reminderAlarmPostsANotificationWhoseCheckInLogsTheBoardAndClearsIt() {
        val repository = Syringe.get<HabitRepository>()
        val reminder = daily(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1))
        repository.saveBoard(Board(id = "b", name = "Water", unit = "cups", minLogQuantity = 2f, reminders = listOf(reminder)))
        Syringe.get<ReminderScheduler>().schedule(reminder, "b")

        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.component?.className == BoardRemindersBroadcastReceiver::class.java.name }
        assertEquals(reminder.time + day, alarm.triggerAtMs)
        BoardRemindersBroadcastReceiver().onReceive(context, shadowOf(alarm.operation).savedIntent)

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val notification = notifications.getNotification("r1".hashCode())
        assertEquals("2", notification.channelId)
        val checkIn = notification.actions.single()
        assertEquals("+ 2.0 cups", checkIn.title.toString())

        CybeTorBroadcastReceiver().onReceive(context, shadowOf(checkIn.actionIntent).savedIntent)
        val deadline = System.currentTimeMillis() + 5_000
        while (notifications.allNotifications.isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(notifications.allNotifications.isEmpty())
        assertEquals(listOf(2f), repository.getBoardLogs("b").map { it.quantity })
    }

    @Test
    fun aDailyTimeAlreadyPassedGoesToTomorrowAndAFutureOneStays() {
        val scheduler = Syringe.get<ReminderAlarmScheduler>()
        val past = daily(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5))
        val future = daily(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5))
        with(scheduler) {
            assertEquals(past.time + day, past.nextOccurrence().time)
            assertEquals(future.time, future.nextOccurrence().time)
        }
    }
}
