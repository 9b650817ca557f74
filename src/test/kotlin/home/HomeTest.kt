/*
 * Compose UI tests of a board card on Home in MainActivity. Before each test, one board "Read" is
 * stored with a minimum log of 2 pages. The first test taps the card's log button, checks the
 * amount, the progress description and the repository, then undoes the log from the snackbar. The
 * second test long-presses the log button, fills the precise-log sheet with an amount, a comment,
 * the 1st of this month and 3 o'clock, and saves. It then checks the stored log, a second launch
 * and a direct read of the data file.
 */
package home

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import app.storage.DataStore
import com.evrivia.domain.models.Board
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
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
class HomeTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    private val repository get() = Syringe.get<HabitRepository>()

    // An onboarded install with one stored board, created three days ago.
    @Before
    fun onboardedWithABoard() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        val created = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)
        repository.saveBoard(Board(id = "b1", name = "Read", unit = "pages", minLogQuantity = 2f, createdDate = created))
    }

    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun tapLogsTheDefaultAmountAndUndoRemovesIt() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // Before any log, the card shows "0 pages".
            waitForText("0 pages")
            compose.onNodeWithText("Read").assertExists()
            compose.onNodeWithContentDescription("Today: 0%").assertExists()

            // The card's log button (the first commit's iconClickButton) is an icon with an empty description.
            compose.onNodeWithContentDescription("").performClick()
            // A tap logs the board's minimum of 2 pages, which reaches 100% of the day.
            waitForText("2 pages")
            compose.onNodeWithContentDescription("Today: 100%").assertExists()
            assertEquals(listOf(2f), repository.getBoardLogs("b1").map { it.quantity })

            // The snackbar names the board; its Undo removes the log from the repository.
            compose.onNodeWithText("Read logged").assertExists()
            compose.onNodeWithText("Undo").performClick()
            waitForText("0 pages")
            compose.onNodeWithContentDescription("Today: 0%").assertExists()
            assertTrue(repository.getBoardLogs("b1").isEmpty())
        }
    }

    @Test
    fun preciseLogIsStoredAndFoundAfterARestart() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("0 pages")
            // A long press on the same button opens the precise-log sheet instead of logging.
            compose.onNodeWithContentDescription("").performTouchInput { longClick() }
            waitForText("Log Read")
            // The fields are found by their labels.
            compose.onNodeWithText("Amount").performTextReplacement("3.5")
            compose.onNodeWithText("Comment").performTextReplacement("  <b>before</b> breakfast ")
            // The date button opens the picker on today; the 1st of the month picked there is the log's day.
            compose.onNodeWithText(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())).performClick()
            // The clickable node whose text contains " 1, " is taken as the first day of the month
            // shown.
            compose.onNode(hasText(" 1, ", substring = true) and hasClickAction()).performClick()
            compose.onNodeWithText("Done").performClick()
            // The time card takes the hour picked on the dial with Done.
            compose.onNode(hasText(":", substring = true) and hasClickAction()).performClick()
            // The dial's hour is picked by its content description.
            compose.onNodeWithContentDescription("3 hours").performClick()
            compose.onNodeWithText("Done").performClick()
            compose.onNodeWithText("Save").performClick()
            waitForText("3.5 pages")
            compose.onNodeWithText("Log Read").assertDoesNotExist()
        }
        val log = repository.getBoardLogs("b1").single()
        assertEquals(3.5f, log.quantity)
        val logged = Calendar.getInstance().apply { timeInMillis = log.timestamp }
        // The log lands on day 1 of the current month.
        assertEquals(1 to Calendar.getInstance().get(Calendar.MONTH), logged.get(Calendar.DAY_OF_MONTH) to logged.get(Calendar.MONTH))
        // Calendar.HOUR is the 12-hour field, so 3 passes for either 03:00 or 15:00.
        assertEquals(3, logged.get(Calendar.HOUR))
        // The comment is stored cleaned of markup and extra spaces.
        assertEquals("before breakfast", log.comment)

        // A second start of the screen reads the board and its log again, and so does a new read
        // of the data file.
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("3.5 pages")
            compose.onNodeWithText("Read").assertExists()
        }
        // The data file is read here without going through the repository.
        val stored = Syringe.get<DataStore>().loadOrCreate().getOrThrow()
        assertEquals(listOf("Read"), stored.boards.map { it.name })
        assertEquals(listOf(3.5f), stored.boardLogs.map { it.quantity })
    }
}
