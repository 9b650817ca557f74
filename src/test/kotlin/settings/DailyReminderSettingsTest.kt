/*
 * Covers the daily reminder rows in Settings. The switch stores the reminder's enabled flag and
 * arms or cancels its alarm, and the time row's TimePickerDialog moves both the stored time and
 * the alarm. Turning off the exact-alarm permission hides the rows. The reminder and the alarms
 * are re-read from the repository's store and the shadow AlarmManager on every access, so each
 * check sees the state after the UI acted. Settings is opened from Home once the setup board
 * shows.
 */
package settings

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.onboarding.ui.formatTime
import app.preferences.AppPreferences
import app.remoteconfig.RemoteFlags
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.Reminder
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.R
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.trackedEvents
import com.evrivia.habittracker.mainActivity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import reminders.DailyReminderBroadcastReceiver
import services.AlarmService
import util.parseTime

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class DailyReminderSettingsTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each read goes back to the store rather than holding a value taken once.
     */
    private val reminder get() = Syringe.get<HabitRepository>().store.localDb.reminders.sleepReminder
    /**
     * Keeps only alarms whose PendingIntent targets the daily reminder receiver.
     */
    private val alarms
        get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.component?.className == DailyReminderBroadcastReceiver::class.java.name }

    @Before
    fun onboarded() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        Syringe.get<HabitRepository>().saveBoard(Board(id = "b1", name = "Run"))
    }

    private fun shown(text: Int) = compose.onAllNodes(hasText(context.getString(text))).fetchSemanticsNodes().isNotEmpty()

    private fun openSettings() {
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Run")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(context.getString(R.string.home_settings)).performClick()
        // Settings is ready once a scrollable list is on screen.
        compose.waitUntil(15_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun scrollTo(text: Int) {
        // Scrolls the first scrollable list until the row with that text is composed.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(context.getString(text)))
    }

    @Test
    fun theSwitchTurnsTheDailyReminderOnAndOffAndTheTimeRowMovesIt() {
        val tracked = trackedEvents()
        Syringe.container.instances.remove(RemoteFlags::class)
        ActivityScenario.launch(MainActivity::class.java).use {
            openSettings()
            scrollTo(R.string.daily_reminder)
            // onNode needs exactly one match, so at this point the reminder switch must be the
            // only toggleable node on screen.
            compose.onNode(isToggleable()).performClick()
            compose.waitUntil(15_000) { reminder.enabled }
            // The feedback row of the Advanced section shows with the reminder on.
            scrollTo(R.string.settings_reminder_feedback)
            // Only hour and minute are compared, since the alarm's day depends on whether the time
            // has already passed today.
            assertEquals(reminder.time.parseTime(), alarms.single().triggerAtMs.parseTime())
            assertTrue(tracked.toString(), tracked.any { "ToggleEndOfDayReminder" in it && "enabled=true" in it })

            scrollTo(R.string.daily_reminder_time)
            compose.onNodeWithText(context.getString(R.string.daily_reminder_time)).performClick()
            // The time row opens a platform TimePickerDialog, reached through ShadowDialog.
            val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
            // Setting 7:30 and pressing the positive button confirms the picker as a user would.
            picker.updateTime(7, 30)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The summary uses the stored hourFormat, so the wait matches whichever clock style is
            // set.
            val summary = formatTime(7, 30, Syringe.get<AppPreferences>().hourFormat)
            compose.waitUntil(15_000) { compose.onAllNodes(hasText(summary)).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(7 to 30, reminder.time.parseTime())
            assertEquals(7 to 30, alarms.single().triggerAtMs.parseTime())

            compose.onNode(isToggleable()).performClick()
            compose.waitUntil(15_000) { !reminder.enabled }
            // Turning the reminder off leaves no daily reminder alarm scheduled.
            assertTrue(alarms.isEmpty())
            assertTrue(tracked.any { "ToggleEndOfDayReminder" in it && "enabled=false" in it })
        }
    }

    @Test
    fun theRowsFollowTheExactAlarmPermissionAndTheFeedbackRowOpensTheForm() {
        // Stored as enabled before launch, so the rows show from the start.
        runBlocking { Syringe.get<HabitRepository>().update(Reminder.DEFAULT_SLEEP_REMINDER.copy(enabled = true)) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openSettings()
            scrollTo(R.string.daily_reminder)
            // The permission is set to false while the rows are on screen, and the wait below
            // expects both rows to disappear.
            Syringe.get<AlarmService>().exactAlarmPermission.canScheduleExactAlarms.value = false
            compose.waitUntil(15_000) { !shown(R.string.daily_reminder) && !shown(R.string.daily_reminder_time) }

            scrollTo(R.string.settings_reminder_feedback)
            compose.onNodeWithText(context.getString(R.string.settings_reminder_feedback)).performClick()
            // The feedback form has a single text field.
            compose.onNode(hasSetTextAction()).performTextInput("Earlier please")
            compose.onNodeWithText(context.getString(R.string.submit_feedback)).performClick()
            // The feedback service keeps what was sent, read through the activity.
            scenario.onActivity { assertEquals(listOf("Earlier please"), it.feedbackService().sentFeedback) }
        }
    }
}
