/*
 * Immutable snapshot of the UI preferences: seed color, theme, the first and the listed days of
 * the week, hour format, and boards view style.
 */
package preferences.state

import app.defaults.BoardsViewStyle
import com.evrivia.core.models.HourFormat
import com.evrivia.core.models.SystemTheme
import java.time.DayOfWeek

data class UiPreferencesState(
    val seedColor: Int,
    val systemTheme: SystemTheme,
    val firstDayOfTheWeek: DayOfWeek,
    val daysOfTheWeek: List<DayOfWeek>,
    val hourFormat: HourFormat,
    val boardsViewStyle: BoardsViewStyle,
)
