package app.defaults

import androidx.compose.ui.graphics.Color

/**
 * Defaults offered when a board is created.
 */
object DefaultHabits {
    /**
     * The board colours offered in the palette, in the order shown. The second one is the
     * colour a board gets when none is chosen.
     */
    val list: Lazy<List<Color>> = lazy {
        listOf(
            Color(0xFFB1D18A), Color(0xFF3377FF), Color(0xFF1B998B), Color(0xFF6750A4),
            Color(0xFFFF7F50), Color(0xFF3F51B5), Color(0xFFFFC107), Color(0xFF607D8B),
        )
    }
}
