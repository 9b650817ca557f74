/*
 * Compose UI tests that run MainActivity on a phone configuration and check the habit view of the
 * board "Read". openHabitView saves an onboarded install with one log this month and one the month
 * before, plus any extra logs. It launches the activity, opens the board from Home and waits for
 * today's history row. It then runs the test's block with the repository and closes the activity
 * afterwards. Every wait polls for up to 15 seconds and fails the test on timeout. The tests cover
 * browsing months, the month chart, editing and swipe deletion, archiving, analytics totals and
 * charts for a picked range, and tracking of graph suggestions.
 */
package habit

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import app.board2.shiftMonth
import app.quabevik.MONTH_CHART_TAG
import app.quabevik.RANGE_CHART_TAG
import app.quabevik.WEEKDAY_CHART_TAG
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.trackedEvents
import com.evrivia.habittracker.mainActivity.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class HabitViewTest {
    /**
     * The rule is created without an activity, because each test launches MainActivity itself
     * through ActivityScenario.
     */
    private val compose = createEmptyComposeRule()

    /**
     * As the outer rule, StartupProviders is set up before the compose rule and torn down after
     * it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    /**
     * Formats a moment as a day row's text, for example "Thu 01/01/2026" in an English locale. It
     * uses the same default locale as the app.
     */
    private fun day(millis: Long) = SimpleDateFormat("EEE dd/MM/yyyy", Locale.getDefault()).format(Date(millis))

    /**
     * Matches by substring, so a node whose text only contains the given text also counts.
     */
    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(15_000) { condition() }

    /**
     * This one moment is fixed per test instance, so every saved log and every expected date text
     * agrees on what "today" is.
     */
    private val now = System.currentTimeMillis()

    /** An onboarded install with the board "Read" and a log this month and one the month before. */
    private fun openHabitView(vararg moreLogs: BoardLog, block: (HabitRepository) -> Unit) {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        val repository = Syringe.get<HabitRepository>()
        repository.saveBoard(Board(id = "b1", name = "Read", unit = "pages", minLogQuantity = 2f, createdDate = shiftMonth(now, -1)))
        repository.saveBoardLog(BoardLog(id = "l1", boardId = "b1", quantity = 4f, timestamp = now))
        repository.saveBoardLog(BoardLog(id = "l2", boardId = "b1", quantity = 7f, timestamp = shiftMonth(now, -1)))
        // Extra logs are saved before launch, so they are part of the first load.
        moreLogs.forEach(repository::saveBoardLog)
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Read")
            compose.onNodeWithText("Read").performClick()
            waitForText("History")
            // Waiting for today's row makes sure this month's logs are on screen before the block
            // runs.
            waitForText(day(now))
            block(repository)
        }
    }

    @Test
    fun cardTapOpensTheMonthsLogHistoryAndStatsAndMonthsCanBeBrowsed() = openHabitView {
        val lastMonth = shiftMonth(now, -1)
        compose.onNodeWithText("Read").assertExists()
        // onFirst is used because more than one node may show "4 pages".
        compose.onAllNodesWithText("4 pages").onFirst().assertExists()
        waitForText("Total")
        // The history shows only the selected month, so last month's row is absent at first.
        compose.onNodeWithText(day(lastMonth)).assertDoesNotExist()

        // After one step back, last month's row appears and today's row is gone.
        compose.onNodeWithContentDescription("Previous month").performClick()
        waitForText(day(lastMonth))
        compose.onAllNodesWithText("7 pages").onFirst().assertExists()
        compose.onNodeWithText(day(now)).assertDoesNotExist()
    }

    @Test
    fun theMonthChartShowsOnTheHabitView() = openHabitView {
        compose.onNodeWithTag(app.board2.MONTH_CHART_TAG).assertIsDisplayed()
    }

    @Test
    fun anOpenedLogIsEditedAndSwipedLogsAreDeletedOnceEach() =
        openHabitView(BoardLog(id = "l3", boardId = "b1", quantity = 3f, timestamp = now)) { repository ->
            compose.onNode(hasText("4 pages").and(androidx.compose.ui.test.hasClickAction())).performClick()
            waitForText("Log Read")
            // The amount field is the editable node that holds "4".
            compose.onNode(androidx.compose.ui.test.hasSetTextAction().and(hasText("4"))).performTextReplacement("5")
            compose.onNodeWithText("Save").performClick()
            // Save is confirmed through the repository, not through the screen.
            waitUntil { repository.getBoardLogs("b1").find { it.id == "l1" }?.quantity == 5f }

            // The loop deletes l1, now showing 5 pages, and then l3. Each one has to leave the
            // repository before the next swipe.
            for ((id, text) in listOf("l1" to "5 pages", "l3" to "3 pages")) {
                val row = hasText(text).and(androidx.compose.ui.test.hasClickAction())
                // performScrollToNode throws while the row is not yet in the tree, so the scroll
                // is retried until it succeeds.
                waitUntil { runCatching { compose.onNode(androidx.compose.ui.test.hasScrollToNodeAction()).performScrollToNode(row) }.isSuccess }
                compose.onNode(row).performTouchInput { swipeLeft() }
                waitUntil { repository.getBoardLogs("b1").none { it.id == id } }
            }
            // With both of this month's logs gone, the month shows "No logs" and a zero total.
            waitForText("No logs")
            waitUntil { compose.onAllNodes(hasText("0 pages")).fetchSemanticsNodes().isNotEmpty() }
            // Only last month's l2 remains, so each swipe removed exactly one log.
            assertEquals(listOf("l2"), repository.getBoardLogs("b1").map { it.id })
            compose.onNodeWithText("Failed to delete the habit").assertDoesNotExist()
        }

    @Test
    fun archivingAsksFirstThenTheBoardLeavesHome() = openHabitView { repository ->
        compose.onNodeWithContentDescription("Archive").performClick()
        waitForText("Archive this habit?")
        compose.onNodeWithText("Archive").performClick()
        // The archived flag has to be stored before the screen check.
        waitUntil { repository.getBoardById("b1")?.archived == true }
        // Leaving the habit view removes the "History" node.
        waitUntil { compose.onAllNodes(hasText("History")).fetchSemanticsNodes().isEmpty() }
        compose.waitForIdle()
        // Once everything is idle, Home no longer lists the archived board.
        assertTrue(compose.onAllNodesWithText("Read").fetchSemanticsNodes().isEmpty())
    }

    /** The content description of the analytics chart tagged [tag]: its labels with their values. */
    private fun chart(tag: String) = compose.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes()
        .flatMap { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }.flatMap { it.split(", ") }

    @Test
    fun analyticsTotalsAndChartsFollowThePickedRange() = openHabitView { repository ->
        val threeDaysAgo = now - 3 * 86_400_000L
        repository.saveBoardLog(BoardLog(id = "l3", boardId = "b1", quantity = 2f, timestamp = threeDaysAgo))
        // The second board's 9 km is logged today, so the Read totals and charts must leave it
        // out.
        repository.saveBoard(Board(id = "b2", name = "Run", unit = "km", createdDate = shiftMonth(now, -1)))
        repository.saveBoardLog(BoardLog(id = "l4", boardId = "b2", quantity = 9f, timestamp = now))
        compose.onNodeWithContentDescription("Analytics").performClick()
        waitForText("Pick dates")
        // The first range is the last 30 days: today's 4 pages and the 2 pages of three days ago at least.
        waitUntil {
            compose.onAllNodes(hasText("Total in range: ", substring = true)).fetchSemanticsNodes()
                .any { node -> node.config.toString().let { "Total in range: 0" !in it && "Total in range: 4 " !in it } }
        }
        // Range chart labels are day and month, for example "05/03".
        val dayMonth = { millis: Long -> SimpleDateFormat("dd/MM", Locale.getDefault()).format(Date(millis)) }
        // containsAll lets other days of the range appear as well.
        waitUntil { chart(RANGE_CHART_TAG).containsAll(listOf("${dayMonth(now)}: 4", "${dayMonth(threeDaysAgo)}: 2")) }
        // The weekday chart labels days by their short name in the default locale.
        val weekday = java.time.LocalDate.now().dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, Locale.getDefault())
        // The scrollable grid holds the pickers and the charts below them.
        val grid = compose.onNode(hasScrollToIndexAction())
        // scrolled to again on each look: the grid may move while the charts fill
        waitUntil { grid.performScrollToNode(hasTestTag(MONTH_CHART_TAG)); "${java.time.LocalDate.now().dayOfMonth}: 4" in chart(MONTH_CHART_TAG) }
        waitUntil { grid.performScrollToNode(hasTestTag(WEEKDAY_CHART_TAG)); "$weekday: 4" in chart(WEEKDAY_CHART_TAG) }
        grid.performScrollToNode(hasText("Pick dates"))
        compose.onNodeWithText("Pick dates").performClick()
        // The same cell is tapped twice, once as the start and once as the end of a one-day range.
        val today = java.time.LocalDate.now().dayOfMonth.toString()
        // Only enabled, clickable cells with today's number match. onLast picks the final such
        // node.
        val todayCell = hasText(today).and(androidx.compose.ui.test.isEnabled()).and(androidx.compose.ui.test.hasClickAction())
        compose.onAllNodes(todayCell).onLast().performClick()
        compose.onAllNodes(todayCell).onLast().performClick()
        compose.onNodeWithText("OK").performClick()
        // For a range of today alone the total is just Read's 4 pages; Run's 9 km is not counted.
        waitForText("Total in range: 4 pages")
        // The range chart now has exactly one entry, today's.
        waitUntil { chart(RANGE_CHART_TAG) == listOf("${dayMonth(now)}: 4") }
    }

    @Test
    fun aGraphSuggestionIsTrackedWithTheBoardsName() {
        // The tracked events are captured before launch, so the suggestion sent later is in the
        // list.
        val tracked = trackedEvents()
        openHabitView {
            compose.onNodeWithText("Suggest more graphs").performClick()
            // The typed text has spaces around it. The wait below expects the tracked suggestion
            // trimmed to "a weekly chart".
            compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextReplacement("  a weekly chart ")
            compose.onNodeWithText("Save").performClick()
            waitUntil { tracked.any { "suggestion=a weekly chart" in it && "habitName=Read" in it } }
        }
    }
}
