package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The chart colours of the theme: the marker's bubble, text and point, the axis badge and the lines. */
class ThemeColors(
    val markerBackgroundColor: Color,
    val markerTextColor: Color,
    val indicatorColor: Color,
    val badgeColor: Color,
    val badgeTextColor: Color,
    val seriesColor: Color,
    val accent: Color,
)

val LocalThemeColors = staticCompositionLocalOf {
    ThemeColors(
        markerBackgroundColor = Color(0xFFF5F5F5),
        markerTextColor = Color(0xFF202124),
        indicatorColor = Color(0xFF1A73E8),
        badgeColor = Color(0xFF3C4043),
        badgeTextColor = Color.White,
        seriesColor = Color(0xFF00897B),
        accent = Color(0xFF6750A4),
    )
}
