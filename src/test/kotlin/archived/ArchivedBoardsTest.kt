/*
 * Tests the archived-board list in the full app: a setup stores an active board and an archived
 * one, each with a log, the archived one with a daily reminder. Each test opens the list through
 * the activity's route handler, acts on the archived board, then reads the data store from disk
 * and probes whether the reminder's alarm broadcast exists.
 */
package archived

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.destinations.ArchivedBoardsDestination
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import app.storage.DataStore
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import com.evrivia.domain.models.BoardReminder
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import kotlinx.serialization.json.Json
import navigation.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class ArchivedBoardsTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    /**
     * Getters, so each use reads the current container and application context.
     */
    private val repository get() = Syringe.get<HabitRepository>()
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The reminder is set 3,600,000 ms, one hour, ahead of now.
     */
    private val reminder = BoardReminder.Daily("r1", true, "Read", "Time to read", System.currentTimeMillis() + 3_600_000)

    // An onboarded install with an active board "Run" and an archived board "Read" (a reminder, a log).
    @Before
    fun onboardedWithAnArchivedBoard() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        repository.saveBoard(Board(id = "b1", name = "Read", archived = true, reminders = listOf(reminder)))
        repository.saveBoard(Board(id = "b2", name = "Run"))
        // One log per board, so the delete test can see that only b1's log goes.
        repository.saveBoardLog(BoardLog(id = "l1", boardId = "b1", quantity = 1f))
        repository.saveBoardLog(BoardLog(id = "l2", boardId = "b2", quantity = 1f))
    }

    /**
     * Waits up to 15 seconds for the text to appear, or with present false to disappear.
     */
    private fun waitForText(text: String, present: Boolean = true) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() == present
    }

    // The view model applies actions off the main thread: waits until the button is there and enabled.
    private fun clickWhenReady(text: String) {
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(text) and isEnabled()).performClick()
    }

    /**
     * With FLAG_NO_CREATE this returns null unless a matching broadcast for the reminder receiver,
     * keyed by the reminder id's hash code, was already created, so it probes whether the app has
     * set up the reminder's broadcast.
     */
    private fun reminderAlarm(): PendingIntent? = PendingIntent.getBroadcast(
        context,
        reminder.id.hashCode(),
        Intent().setClassName(context, "com.evrivia.presentation.services.boardReminders.BoardRemindersBroadcastReceiver"),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE,
    )

    // Opens the archived list from Home through the activity's route handling.
    private fun openArchivedList(scenario: ActivityScenario<MainActivity>) {
        // Home must show Run before the route is handed over.
        waitForText("Run")
        scenario.onActivity {
            // The destination goes in encoded as JSON with the Route serializer.
            it.handleWidgetRoute(Json.encodeToString(Route.serializer(), ArchivedBoardsDestination), "test")
        }
        waitForText("Read")
    }

    @Test
    fun unarchiveBringsTheBoardBackToHomeAndRearmsItsReminder() {
        // Archived, the reminder has no broadcast set up at the start.
        assertNull(reminderAlarm())
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openArchivedList(scenario)
            // The list shows only archived boards.
            compose.onNodeWithText("Run").assertDoesNotExist()
            compose.onNodeWithText("Read").performClick()
            clickWhenReady("Unarchive")
            // The list is empty once the board is unarchived.
            waitForText("Nothing here yet")
            compose.onNodeWithContentDescription("Back").performClick()
            waitForText("Run")
            waitForText("Read")
        }
        // Unarchiving set the reminder's broadcast up again, and the stored board is no longer
        // archived.
        assertNotNull(reminderAlarm())
        val stored = Syringe.get<DataStore>().loadOrCreate().getOrThrow().boards.associateBy { it.id }
        assertFalse(stored.getValue("b1").archived)
    }

    @Test
    fun deleteRemovesTheBoardAndItsLogsFromTheStoredData() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openArchivedList(scenario)
            compose.onNodeWithText("Read").performClick()
            clickWhenReady("Delete")
            // Delete asks for confirmation first.
            clickWhenReady("OK")
            waitForText("Nothing here yet")
        }
        val stored = Syringe.get<DataStore>().loadOrCreate().getOrThrow()
        assertEquals(listOf("b2"), stored.boards.map { it.id })
        // Deleting b1 also removed its log l1 and left no reminder broadcast.
        assertEquals(listOf("l2"), stored.boardLogs.map { it.id })
        assertNull(reminderAlarm())
    }
}
