package app.defaults

import com.evrivia.core.models.HourFormat
import com.evrivia.core.models.SystemTheme
import java.time.DayOfWeek

/**
 * Values the preferences take before the user changes them.
 */
object Defaults {
    val firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    val hourFormat: HourFormat = HourFormat.HOUR_24
    val boardsViewStyle: BoardsViewStyle = BoardsViewStyle.DEFAULT
    val systemTheme: SystemTheme = SystemTheme.SYSTEM
    /** The first of the offered seed colours (#B1D18A). */
    val appSeedColor: Int = 0xFFB1D18A.toInt()
    val heatMapColor: Int = 0xFF1B998B.toInt()
}
