/*
 * Robolectric tests for the month rules behind the habit view: which logs a month holds, how many
 * blank cells come before its first day, the daily chart totals, the formatted stats and the
 * millisecond bounds of a picked range. The january helper saves one board with four logs around
 * the edges of January 2026. It builds a HabitViewModel from Syringe lookups and selects January.
 * It then idles the main looper until the day groups, the first stat and the shared auth module's
 * 31 chart totals have all arrived. The other tests call StatSummaryFormatter, LogsDateFilter,
 * GraphDataSource and the range helpers directly.
 */
package habit

import android.os.Looper
import app.board2.HabitViewModel
import app.defaults.BlankDay
import app.defaults.DateRange
import app.di.Syringe
import app.event.GroupedHabitLogs
import app.habit.repo.HabitRepository
import app.model.StatLabel
import app.preferences.AppPreferences
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import com.evrivia.domain.models.BoardStatType
import com.evrivia.habittracker.StartupProviders
import habit.stats.AuthModule
import habit.stats.LogsDateFilter
import habit.stats.StatSummaryFormatter
import java.time.DayOfWeek
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the habit view rests on: which logs a month holds, where its bars start, the stats. */
@RunWith(RobolectricTestRunner::class)
class HabitMonthRulesTest {
    @get:Rule
    val startup = StartupProviders()

    /**
     * Builds a local-time moment in 2026 from a 0-based Calendar month. clear() zeroes the seconds
     * and milliseconds, so at(JANUARY, 31, 23, 59) is exactly 60,000 ms before at(FEBRUARY, 1, 0,
     * 0).
     */
    private fun at(month: Int, day: Int, hour: Int, minute: Int): Long =
        Calendar.getInstance().apply { clear(); set(2026, month, day, hour, minute) }.timeInMillis

    /** The view model's state once it shows January 2026, with [firstDay] as the first day of the week. */
    private val auth by lazy { AuthModule(Syringe.get(), Syringe.get(), Syringe.get()) }

    /**
     * Sets the week start before the view model exists, so the view model reads the new value. The
     * logs sit at 00:00 on the 1st, at 23:58 and 23:59 on the 31st, and at 00:00 on 1 February,
     * which tests both edges of the month.
     */
    private fun january(firstDay: DayOfWeek): HabitViewState {
        Syringe.get<AppPreferences>().selectedFirstDayOfWeek = firstDay
        val repository = Syringe.get<HabitRepository>()
        repository.saveBoard(Board(id = "b", name = "Run", unit = "km", createdDate = at(Calendar.JANUARY, 1, 0, 0)))
        listOf(
            BoardLog(id = "a", boardId = "b", quantity = 1f, timestamp = at(Calendar.JANUARY, 1, 0, 0)),
            BoardLog(id = "b", boardId = "b", quantity = 2f, timestamp = at(Calendar.JANUARY, 31, 23, 58)),
            BoardLog(id = "c", boardId = "b", quantity = 1.5f, timestamp = at(Calendar.JANUARY, 31, 23, 59)),
            BoardLog(id = "d", boardId = "b", quantity = 5f, timestamp = at(Calendar.FEBRUARY, 1, 0, 0)),
        ).forEach { repository.saveBoardLog(it) }
        // The repository is passed for three parameters, and the same auth instance is passed in,
        // so the tests can later read auth.delegate.totals for the month chart.
        val viewModel = HabitViewModel(
            "b", repository, repository, repository, Syringe.get(), Syringe.get(), Syringe.get(), Syringe.get(),
            Syringe.get(), LogsDateFilter, auth, Syringe.get(), StatSummaryFormatter, Syringe.get(),
            Syringe.get(),
        )
        // Any moment inside January selects it; noon on the 15th is far from either edge in every
        // time zone offset.
        viewModel.handleEvent(SelectMonth(at(Calendar.JANUARY, 15, 12, 0)))
        // The loop polls for at most 15 seconds. On each pass it runs the posted main-thread work
        // and then checks whether the state is complete.
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.uiState.value
            // The first day counts as built once it lists log "a".
            val built = state.groupedLogs.filterIsInstance<GroupedHabitLogs>().any { day -> day.logs.any { it.id == "a" } }
            // The stats follow the groups; December, shown first, has none of the logs.
            val total = state.statsData.filterIsInstance<app.stats.StatItem>().firstOrNull()?.value?.text
            // A state is returned only when all three parts are ready: the groups, a total other
            // than "0 km", and one chart point for each of January's 31 days.
            if (built && total != null && total != "0 km" && auth.delegate.totals.value.size == 31) return state
            // The short sleep lets background work go on before the next check.
            Thread.sleep(20)
        }
        // Reached only when the deadline passes. It throws IllegalStateException, which fails the
        // calling test.
        error("January was not built")
    }

    @Test
    fun aMonthHoldsItsLastMinuteButNotTheNextMonthsFirstAndItsBarsStartOnTheFirstDayOfWeek() {
        val state = january(DayOfWeek.MONDAY)
        val days = state.groupedLogs.filterIsInstance<GroupedHabitLogs>()
        assertEquals(listOf("a"), days[0].logs.map { it.id })
        // Within a day the later log comes first: "c" at 23:59 is listed before "b" at 23:58.
        assertEquals(listOf("c", "b"), days[30].logs.map { it.id })
        // The day's text is the sum of its logs, 2 + 1.5.
        assertEquals("3.5", days[30].quantityText)
        // Only the 1st and the 31st have logs. Log "d" at 00:00 on 1 February is left out of
        // January.
        assertEquals(2, days.count { it.logs.isNotEmpty() })
        // 1 January 2026 is a Thursday: three blank cells (Mon, Tue, Wed) before it, then 31 days.
        assertEquals(3, state.normalizedLogs.takeWhile { it is BlankDay }.size)
        // The list is 3 blank cells plus 31 days, so 34 entries.
        assertEquals(34, state.normalizedLogs.size)
        // The first stat is the month total: 1 + 2 + 1.5 = 4.5. The 5 of log "d" is not included.
        val total = state.statsData.filterIsInstance<app.stats.StatItem>().first().value
        assertEquals(StatLabel("4.5 km"), total)
    }

    @Test
    fun theMonthChartHasADailyTotalForEachDayOfTheMonthAndTheCurrentMonthEndsToday() {
        // This test calls the helper only to fill auth.delegate.totals with January's points.
        january(DayOfWeek.MONDAY)
        val points = auth.delegate.totals.value
        // There is one point per day of the month, keyed "1" to "31" in order.
        assertEquals((1..31).map { app.graph.TextLabel(it.toString()) }, points.keys.toList())
        assertEquals(1f, points.values.first())
        // The two logs of the 31st are summed; the 1st of February is not in January's chart.
        assertEquals(3.5f, points.values.last())
        assertEquals(4.5f, points.values.sum())

        val repository = Syringe.get<HabitRepository>()
        // Log "t" is stamped now, so it falls on today in the current month.
        repository.saveBoardLog(BoardLog(id = "t", boardId = "b", quantity = 2f, timestamp = System.currentTimeMillis()))
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // An empty anonymous object takes the interface's own getMonthlyGraphData.
        val now = object : app.graph.GraphDataSource {}.getMonthlyGraphData(
            "b", System.currentTimeMillis(), repository, LogsDateFilter, Syringe.get(), Syringe.get(),
        )
        // For the current month the chart stops at today: on the 12th it has 12 points.
        assertEquals(today, now.size)
        assertEquals(2f, now.values.last())
        // a month of another year has that year's length
        val leapDay = Calendar.getInstance().apply { clear(); set(2024, Calendar.FEBRUARY, 29, 12, 0) }.timeInMillis
        repository.saveBoardLog(BoardLog(id = "leap", boardId = "b", quantity = 3f, timestamp = leapDay))
        val february = object : app.graph.GraphDataSource {}.getMonthlyGraphData(
            "b", leapDay, repository, LogsDateFilter, Syringe.get(), Syringe.get(),
        )
        assertEquals(29, february.size)
        assertEquals(3f, february.values.last())
    }

    @Test
    fun aSundayFirstWeekPutsFourBlankCellsBeforeAThursday() {
        assertEquals(4, january(DayOfWeek.SUNDAY).normalizedLogs.takeWhile { it is BlankDay }.size)
    }

    @Test
    fun statisticsCountDaysAcrossTheWholeRange() {
        // The range covers ten local days, 1 to 10 March.
        val range = DateRange(at(Calendar.MARCH, 1, 0, 0), at(Calendar.MARCH, 10, 23, 59))
        val logs = arrayListOf(
            BoardLog(boardId = "b", quantity = 2f, timestamp = at(Calendar.MARCH, 2, 12, 0)),
            BoardLog(boardId = "b", quantity = 4f, timestamp = at(Calendar.MARCH, 2, 13, 0)),
            BoardLog(boardId = "b", quantity = 3f, timestamp = at(Calendar.MARCH, 5, 12, 0)),
        )
        fun stat(type: BoardStatType, logs: ArrayList<BoardLog>) = StatSummaryFormatter.formatStat(type, "km", range, logs).text
        // The total is 2 + 4 + 3 = 9.
        assertEquals("9 km", stat(BoardStatType.TOTAL_LOG_AMOUNT, logs))
        // The two logs of 2 March are summed per day to 6, which beats 3 on the 5th.
        assertEquals("6 km", stat(BoardStatType.MAX_LOG_PER_DAY, logs))
        // The average divides by all ten days of the range, not by the two days with logs: 9 / 10
        // = 0.9.
        assertEquals("0.9 km", stat(BoardStatType.AVERAGE_LOG_PER_DAY, logs))
        // Two days with logs out of ten days gives 20%.
        assertEquals("20%", stat(BoardStatType.CONSISTENCY_RATING, logs))
        // With no logs the rating is 0% and the best day is "-".
        assertEquals("0%", stat(BoardStatType.CONSISTENCY_RATING, arrayListOf()))
        assertEquals("-", stat(BoardStatType.BEST_DAY, arrayListOf()))
    }

    @Test
    fun statisticsCountLocalDaysAndReadTheirNumbersInAnyLocale() {
        // The default zone and locale are saved so the finally block can put them back for later
        // tests.
        val zone = java.util.TimeZone.getDefault()
        val locale = java.util.Locale.getDefault()
        // The zone is set before at() runs, so every timestamp below is New York local time.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            val range = DateRange(at(Calendar.MARCH, 1, 0, 0), at(Calendar.MARCH, 10, 23, 59))
            // 20:00 on 3 March in New York is already 4 March in UTC
            val logs = arrayListOf(
                BoardLog(boardId = "b", quantity = 5f, timestamp = at(Calendar.MARCH, 2, 12, 0)),
                BoardLog(boardId = "b", quantity = 3f, timestamp = at(Calendar.MARCH, 3, 10, 0)),
                BoardLog(boardId = "b", quantity = 3f, timestamp = at(Calendar.MARCH, 3, 20, 0)),
            )
            fun stat(type: BoardStatType) = StatSummaryFormatter.formatStat(type, "km", range, logs).text
            // 2 + 1 = 3 March 2026 is a Tuesday. Its two logs of 3 make 6, which beats the 5 on 2
            // March. The weekday follows the German locale, while the ordinal suffix stays "rd".
            assertEquals("Dienstag (3rd)", stat(BoardStatType.BEST_DAY))
            // Both logs of 3 March count as one day. Grouped in UTC, the 20:00 log would move to
            // the 4th.
            assertEquals("6 km", stat(BoardStatType.MAX_LOG_PER_DAY))
            // The logs fall on two local days out of ten, which gives 20%. UTC days would give
            // three days.
            assertEquals("20%", stat(BoardStatType.CONSISTENCY_RATING))
            assertEquals("11 km", stat(BoardStatType.TOTAL_LOG_AMOUNT))
        } finally {
            java.util.TimeZone.setDefault(zone)
            java.util.Locale.setDefault(locale)
        }
    }

    @Test
    fun aPickedRangeRunsFromTheStartOfItsFirstDayToTheEndOfItsLast() {
        val first = java.time.LocalDate.of(2026, 3, 1)
        val last = java.time.LocalDate.of(2026, 3, 3)
        // The end is one millisecond before midnight after the last day, so a log at 23:59:59.999
        // on 3 March is still inside the range.
        val (start, end) = app.quabevik.QuabeVikViewModel("none").rangeMillis(first, last)
        assertEquals(at(Calendar.MARCH, 1, 0, 0), start)
        assertEquals(at(Calendar.MARCH, 4, 0, 0) - 1, end)
        // The picker's summary counts the days between the two ends.
        assertEquals(2L, app.calendar2.DateSelection(first, last).state.value)
        // The state stays null until the second end is picked.
        assertEquals(null, app.calendar2.DateSelection(first, null).state.value)
    }
}
