/*
 * Immutable screen state for a habit board: the board, weekdays, log and stats lists, dialog and
 * sheet flags, with month and year text derived from monthTimestamp.
 */
package habit

import app.home.model.BottomSheetType
import com.evrivia.core.models.HourFormat
import com.evrivia.domain.models.Board
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.util.Calendar
import java.util.Locale

data class HabitViewState(
    val board: Board?,
    val daysOfWeek: List<DayOfWeek>,
    val groupedLogs: List<Any>,
    val normalizedLogs: List<Any>,
    val monthTimestamp: Long,
    val isError: Boolean = false,
    val hourFormat: HourFormat,
    val showDeleteDialog: Boolean,
    val bottomSheetType: BottomSheetType?,
    val statsData: List<Any>,
) {
    /**
     * Computed once per instance in the default locale and time zone, so a copy with a new
     * monthTimestamp recomputes it; the full month name is produced.
     */
    val currentMonth = Calendar.getInstance().apply {
        timeInMillis = monthTimestamp
    }.let {
        SimpleDateFormat("MMMM", Locale.getDefault()).format(it.time)
    }
    /**
     * Four-digit year of the same timestamp; near a month boundary the default time zone decides
     * which year appears.
     */
    val currentYear = Calendar.getInstance().apply {
        timeInMillis = monthTimestamp
    }.let {
        SimpleDateFormat("yyyy", Locale.getDefault()).format(it.time)
    }
}
