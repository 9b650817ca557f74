/*
 * Robolectric tests of Home rules that run without the UI. The view model's bars, progress and
 * precise-log flags are checked through loaded(), which waits for the loads already running and
 * then forces one fresh load. The day validator and BoardLogCreator are called directly. Boards
 * and logs are saved through the HabitRepository from Syringe before the view model is built.
 */
package home

import app.defaults.ValueBar
import app.board.actions.BoardLogViewModel
import app.di.Syringe
import app.home.model.HomeState
import app.home.model.OnLogHabitLongClicked
import app.di.homeViewModel
import app.habit.NotBeforeDayValidator
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import calendar.setStartOfDay
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import com.evrivia.habittracker.StartupProviders
import habit.stats.BoardLogCreator
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    @get:Rule
    val providers = StartupProviders()

    /**
     * One day is 86,400,000 ms.
     */
    private val day = TimeUnit.DAYS.toMillis(1)
    private val repository get() = Syringe.get<HabitRepository>()

    @Test
    fun barsStartOnTheFirstDayOfTheWeekAndProgressCountsEveryLog() {
        val now = System.currentTimeMillis()
        // The board was created 400 days ago, so the board's creation date is older than all 20
        // weeks of bars and the oldest log.
        val board = Board(id = "b", name = "Run", createdDate = now - 400 * day)
        repository.saveBoard(board)
        // The logs are 2 today, 1 yesterday, and 5 from 300 days ago, which is outside the bars.
        listOf(2f to now, 1f to now - day, 5f to now - 300 * day).forEach { (quantity, time) ->
            repository.saveBoardLog(BoardLog(boardId = "b", quantity = quantity, timestamp = time))
        }
        val preferences = Syringe.get<AppPreferences>()
        for (firstDay in listOf(DayOfWeek.SUNDAY, DayOfWeek.MONDAY, DayOfWeek.SATURDAY)) {
            preferences.selectedFirstDayOfWeek = firstDay
            // A new view model is built for each week start, so it reads the preference just set.
            val viewModel = homeViewModel(false)
            // 20 whole weeks back from the start of the current week, up to today.
            val sinceWeekStart = (LocalDate.now().dayOfWeek.value - firstDay.value + 7) % 7
            // The board as the load job shows it, once a load that began before the change is over.
            var uiBoard = loaded(viewModel).uiBoards.single()
            val deadline = System.currentTimeMillis() + 15_000
            // The load is retried until the count matches or 15 seconds pass; the assertion below
            // then reports the week start on failure.
            while (uiBoard.bars.size != sinceWeekStart + 20 * 7 + 1 && System.currentTimeMillis() < deadline) {
                uiBoard = loaded(viewModel).uiBoards.single()
            }
            assertEquals(firstDay.toString(), sinceWeekStart + 20 * 7 + 1, uiBoard.bars.size)
            // Today's bar is last and is the only one flagged true. Yesterday's bar comes just
            // before it.
            assertEquals(ValueBar(2f, true), uiBoard.bars.last())
            assertEquals(ValueBar(1f, false), uiBoard.bars[uiBoard.bars.size - 2])
            // The log from 300 days ago is outside the bars but counts for the progress.
            assertEquals(8f, uiBoard.progress)
            // Yesterday's 1 and today's 2 become 0.5 and 1, which matches scaling by the largest
            // bar, 2.
            assertEquals(listOf(0.5f, 1f), uiBoard.normalizedLogs.takeLast(2))
        }
    }

    /** The state after a fresh load of the boards, once the loads the view model started have ended. */
    private fun loaded(viewModel: BoardLogViewModel): HomeState {
        // The helper waits at least 300 ms even when nothing is loading yet.
        val settled = System.currentTimeMillis() + 300
        // The main looper is advanced in 10 ms steps, with real sleeps between them so background
        // work can post its results.
        while (viewModel.state.value.isLoading || System.currentTimeMillis() < settled) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // isLoading is set by hand before the call, so the loop below waits for this load and
        // cannot return at once.
        viewModel.state.value = viewModel.state.value.copy(isLoading = true)
        viewModel.loadBoardsNow()
        while (viewModel.state.value.isLoading) shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
        return viewModel.state.value
    }

    @Test
    fun preciseLogIsIntroducedUntilItsSheetWasOpenedAndALoadClosesTheSheet() {
        repository.saveBoard(Board(id = "r", name = "Run"))
        val viewModel = homeViewModel(false)
        // A fresh install still introduces the precise-log sheet.
        assertTrue(loaded(viewModel).introducePreciseLogBottomSheetFeature)
        // The long click opens the sheet; the loop waits until the state holds it.
        viewModel.onEvent(OnLogHabitLongClicked("r"))
        while (viewModel.state.value.bottomSheet == null) shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
        // A load after the sheet was opened clears both the introduction and the sheet.
        val after = loaded(viewModel)
        assertFalse(after.introducePreciseLogBottomSheetFeature)
        assertEquals(null, after.bottomSheet)
    }

    @Test
    fun preciseLogRefusesFutureDaysLongCommentsAndUnknownBoards() = runBlocking {
        // Midnight today in the default zone.
        val startOfToday = Calendar.getInstance().apply { setStartOfDay() }.timeInMillis
        val validator = NotBeforeDayValidator(startOfToday)
        // Any moment up to the end of today is selectable, and so are past days; tomorrow is not.
        assertTrue(validator.isSelectableDate(startOfToday + 23 * TimeUnit.HOURS.toMillis(1)))
        assertTrue(validator.isSelectableDate(startOfToday - 40 * day))
        assertFalse(validator.isSelectableDate(startOfToday + day))

        repository.saveBoard(Board(id = "p", name = "Water"))
        val creator = Syringe.get<BoardLogCreator>()
        val yesterday = startOfToday - day
        // From the stored timestamp below, the arguments after the date are hour 7, minute 5, the
        // quantity and the comment. A 251-character comment fails.
        assertTrue(creator.addBoardLog(null, "p", yesterday, 7, 5, 0.5f, "x".repeat(251)).isFailure)
        // A board id that does not exist fails.
        assertTrue(creator.addBoardLog(null, "missing", yesterday, 7, 5, 0.5f, null).isFailure)
        // The date is three hours into yesterday, yet the stored time is 07:05, so only the day of
        // the date is used.
        assertTrue(creator.addBoardLog(null, "p", yesterday + 3 * TimeUnit.HOURS.toMillis(1), 7, 5, 0.5f, "  ").isSuccess)
        val log = repository.getBoardLogs("p").single()
        // The day of the chosen date at the chosen time; a blank comment is stored as none.
        assertEquals(yesterday + TimeUnit.HOURS.toMillis(7) + TimeUnit.MINUTES.toMillis(5), log.timestamp)
        assertEquals(null, log.comment)
    }
}
