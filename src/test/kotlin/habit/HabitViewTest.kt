package habit

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class HabitViewTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long =
        Calendar.getInstance().apply { clear(); set(year, month, day, hour, minute) }.timeInMillis

    private fun day(millis: Long) = SimpleDateFormat("EEE dd/MM/yyyy", Locale.getDefault()).format(Date(millis))

    private fun waitForText(text: String) = compose.waitUntil(5_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun cardTapOpensTheMonthsLogHistoryAndMonthsCanBeBrowsed() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        val repository = Syringe.get<HabitRepository>()
        val now = System.currentTimeMillis()
        val lastMonth = shiftMonth(now, -1)
        repository.saveBoard(Board(id = "b1", name = "Read", unit = "pages", minLogQuantity = 2f, createdDate = lastMonth))
        repository.saveBoardLog(BoardLog(boardId = "b1", quantity = 4f, timestamp = now))
        repository.saveBoardLog(BoardLog(boardId = "b1", quantity = 7f, timestamp = lastMonth))

        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Read")
            compose.onNodeWithText("Read").performClick()
            waitForText("History")
            compose.onNodeWithText("Read").assertExists()
            compose.onNodeWithText(day(now)).assertExists()
            compose.onNodeWithText("4 pages").assertExists()
            compose.onNodeWithText(day(lastMonth)).assertDoesNotExist()

            compose.onNodeWithContentDescription("Previous month").performClick()
            waitForText(day(lastMonth))
            compose.onNodeWithText("7 pages").assertExists()
            compose.onNodeWithText(day(now)).assertDoesNotExist()
        }
    }

    @Test
    fun monthGroupsEndAtTheMonthBoundaryNewestDayFirst() {
        val lastOfJanuary = at(2026, Calendar.JANUARY, 31, 23, 59)
        val firstOfFebruary = at(2026, Calendar.FEBRUARY, 1, 0, 0)
        val logs = listOf(
            BoardLog(boardId = "b", quantity = 1f, timestamp = at(2026, Calendar.JANUARY, 1, 0, 0)),
            BoardLog(boardId = "b", quantity = 2f, timestamp = lastOfJanuary - 60_000),
            BoardLog(boardId = "b", quantity = 1.5f, timestamp = lastOfJanuary),
            BoardLog(boardId = "b", quantity = 5f, timestamp = firstOfFebruary),
        )
        val january = groupMonthLogs(logs, at(2026, Calendar.JANUARY, 15, 12, 0))
        assertEquals(listOf(day(lastOfJanuary), day(at(2026, Calendar.JANUARY, 1, 0, 0))), january.map { it.key })
        assertEquals(listOf(1.5f, 2f), january.first().logs.map { it.quantity })
        assertEquals("3.5", january.first().quantityText)
        val february = groupMonthLogs(logs, firstOfFebruary)
        assertEquals(listOf(5f), february.flatMap { it.logs }.map { it.quantity })
    }
}
