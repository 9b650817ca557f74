package renmerio

import androidx.annotation.StringRes
import app.defaults.BoardsViewStyle
import com.evrivia.core.models.SystemTheme
import com.evrivia.habittracker.R

/** The label shown for this theme. */
@StringRes
fun SystemTheme.localized(): Int = when (this) {
    SystemTheme.LIGHT -> R.string.settings_theme_light
    SystemTheme.DARK -> R.string.settings_theme_dark
    SystemTheme.AMOLED -> R.string.settings_theme_amoled
    SystemTheme.SYSTEM -> R.string.settings_theme_system
}

/** The label shown for this board layout. */
@get:StringRes
val BoardsViewStyle.localized: Int
    get() = when (this) {
        BoardsViewStyle.LIST -> R.string.settings_boards_view_list
        BoardsViewStyle.GRID -> R.string.settings_boards_view_grid
    }
