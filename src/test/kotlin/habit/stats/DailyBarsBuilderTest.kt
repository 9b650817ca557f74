/*
 * Tests how logs are filtered to a date range and turned into one bar per calendar day. The
 * default time zone is set to Europe/Berlin before each test and restored after it, so the code
 * under test and the at() helper split days the same way. The range runs from a Friday to a
 * Tuesday and spans a weekend and a new year.
 */
package habit.stats

import app.defaults.CommentBar
import app.defaults.DateRange
import app.defaults.NoDataBar
import app.defaults.ValueBar
import com.evrivia.domain.models.BoardLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.TimeZone

class DailyBarsBuilderTest {
    private val saved = TimeZone.getDefault()

    @Before
    fun zone() = TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))

    @After
    fun restore() = TimeZone.setDefault(saved)

    /**
     * Returns a Berlin moment on the hour. Without the extra arguments it falls in December 2023.
     */
    private fun at(day: Int, hour: Int, month: Int = 12, year: Int = 2023) =
        LocalDateTime.of(year, month, day, hour, 0).atZone(ZoneId.of("Europe/Berlin")).toInstant().toEpochMilli()

    @Test
    fun barsRunAcrossWeekAndYearBoundaries() {
        // Friday 29 Dec 2023 to Tuesday 2 Jan 2024: five calendar days over a weekend and a new year
        val range = DateRange(at(29, 0), at(2, 23, 1, 2024))
        val logs = arrayListOf(
            BoardLog(boardId = "b", quantity = 2f, timestamp = at(30, 9)),
            BoardLog(boardId = "b", quantity = 1.5f, timestamp = at(30, 22)),
            BoardLog(boardId = "b", quantity = 0f, timestamp = at(1, 8, 1, 2024), comment = "rest day"),
            BoardLog(boardId = "b", quantity = 0f, timestamp = at(2, 8, 1, 2024), comment = "  "),
            BoardLog(boardId = "b", quantity = 4f, timestamp = at(5, 8, 1, 2024)), // outside the range
        )
        val filtered = LogsDateFilter.filterByInterval(range, logs)
        // Four of the five logs are inside the range; the one on 5 January is not.
        assertEquals(4, filtered.logs.size)
        // The summary is the sum of the kept quantities: 2 + 1.5 + 0 + 0 = 3.5.
        assertEquals(3.5, filtered.lazySummary.value, 1e-9)
        // bounds are inclusive
        assertEquals(1, LogsDateFilter.filterByInterval(DateRange(at(30, 9), at(30, 9)), logs).logs.size)

        val bars = DailyBarsBuilder.buildDailyBars(at(29, 12), filtered.logs, range)
        // The bars are, in order: the 29th without logs gives NoDataBar; the 30th sums to 3.5; the
        // 31st, also without logs, gives ValueBar(0f); 1 January, a zero log with a comment, gives
        // CommentBar; 2 January, with a whitespace-only comment, gives a plain ValueBar(0f).
        assertEquals(
            listOf(NoDataBar(false), ValueBar(3.5f, false), ValueBar(0f, false), CommentBar(false), ValueBar(0f, false)),
            bars,
        )
    }
}
