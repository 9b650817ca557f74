/*
 * Compose UI tests of the long-press menu on Home cards. Before each test, onboarding is marked
 * done and two boards are saved: "Read", which has a daily reminder, and "Run". One test arms the
 * reminder's alarm, archives "Read" from the menu, and then checks that the alarm is cancelled and
 * the stored board is archived with its reminders kept. The other test drags "Run" above "Read" in
 * change-order mode, then checks the stored order and the card order after a second launch.
 */
package home

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import app.storage.DataStore
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardReminder
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import com.evrivia.habittracker.startUpEnded
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class BoardMenuTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    /**
     * Both are getters, so each use looks the value up again while the rules are active.
     */
    private val repository get() = Syringe.get<HabitRepository>()
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The reminder fires one hour after the test starts.
     */
    private val reminder = BoardReminder.Daily("r1", true, "Read", "Time to read", System.currentTimeMillis() + 3_600_000)

    // An onboarded install with two boards of the same order: "Read" (older, with a reminder) shows first.
    @Before
    fun onboardedWithTwoBoards() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        val now = System.currentTimeMillis()
        // Read is one day older than Run.
        repository.saveBoard(Board(id = "b1", name = "Read", createdDate = now - TimeUnit.DAYS.toMillis(3), reminders = listOf(reminder)))
        repository.saveBoard(Board(id = "b2", name = "Run", createdDate = now - TimeUnit.DAYS.toMillis(2)))
    }

    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Returns the top edge of the node in root coordinates; a smaller value means higher on
     * screen.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    private fun openMenuOf(name: String) = compose.onNodeWithText(name).performTouchInput { longClick() }

    // The reminder's alarm, as the board reminder scheduler registers it.
    private fun reminderAlarm(flags: Int): PendingIntent? = PendingIntent.getBroadcast(
        context,
        reminder.id.hashCode(),
        Intent().setClassName(context, "com.evrivia.presentation.services.boardReminders.BoardRemindersBroadcastReceiver"),
        PendingIntent.FLAG_IMMUTABLE or flags,
    )

    @Test
    fun archiveFromTheCardMenuCancelsRemindersAndTakesTheBoardOffHome() {
        // An alarm is armed first, so archiving has one to cancel.
        context.getSystemService(AlarmManager::class.java)!!
            .setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminder.time, reminderAlarm(PendingIntent.FLAG_UPDATE_CURRENT)!!)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // Start-up re-arms the reminders of active boards; the splash covers Home until it has.
            compose.waitUntil(15_000) { startUpEnded(scenario) }
            waitForText("Run")
            openMenuOf("Read")
            compose.onNodeWithText("Archive").performClick()
            // The wait ends once no node shows "Read".
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Read")).fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Run").assertExists()
        }
        // With FLAG_NO_CREATE, getBroadcast returns null when no matching PendingIntent exists,
        // which shows the alarm was cancelled.
        assertNull(reminderAlarm(PendingIntent.FLAG_NO_CREATE))
        assertEquals(listOf("b2"), repository.getActiveBoards().map { it.id })
        val stored = Syringe.get<DataStore>().loadOrCreate().getOrThrow().boards.associateBy { it.id }
        assertTrue(stored.getValue("b1").archived)
        // Archiving keeps the board and its reminder list in the data file; only the alarm goes
        // away.
        assertEquals(listOf(reminder), stored.getValue("b1").reminders)
    }

    @Test
    fun changeOrderDragIsStoredAndShownAfterARestart() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Run")
            // Before the drag, Read is above Run.
            assertTrue(top("Read") < top("Run"))
            openMenuOf("Read")
            compose.onNodeWithText("Change order").performClick()
            waitForText("Done")
            compose.waitForIdle()
            // Drags the handle of "Run" above "Read".
            val distance = top("Run") - top("Read")
            // The handle is the clickable node inside Run's card.
            compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Run"))).performTouchInput {
                down(center)
                // Ten moves of distance / 8 lift the handle by 1.25 × distance, which takes it
                // past Read's top.
                repeat(10) { moveBy(Offset(0f, -distance / 8)) }
                up()
            }
            compose.waitForIdle()
            compose.onNodeWithText("Done").performClick()
            // Once "Done" is gone, change-order mode has closed.
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Done")).fetchSemanticsNodes().isEmpty() }
            assertTrue(top("Run") < top("Read"))
        }
        val order = repository.getActiveBoards().associate { it.id to it.order }
        // The stored order of Run is now higher than Read's, and Run shows first.
        assertTrue(order.getValue("b2") > order.getValue("b1"))
        // The second launch has to read the order back from storage.
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Read")
            assertTrue(top("Run") < top("Read"))
        }
    }
}
