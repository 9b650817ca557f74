package app.ui.form

import com.evrivia.domain.models.BoardReminder
import java.util.Calendar

/**
 * Orders reminders by their time of day, each placed on the same date ([year], [month], [day]), so
 * the day a reminder was stored on does not count.
 */
class ReminderTimeComparator(
    private val calendar: Calendar,
    private val year: Int,
    private val month: Int,
    private val day: Int,
) : Comparator<BoardReminder> {
    override fun compare(a: BoardReminder, b: BoardReminder): Int = onDate(a).compareTo(onDate(b))

    private fun onDate(reminder: BoardReminder): Long {
        calendar.timeInMillis = reminder.time
        calendar.set(year, month, day)
        return calendar.timeInMillis
    }
}
