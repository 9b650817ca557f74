package heatmap

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * How a week-column heat map is laid out: whether the day-of-week labels are drawn, the gap
 * between them and the first column, their style, and how far the cells have faded in (0..1).
 */
data class HeatMapConfig(
    val showLabels: Boolean,
    val labelSpacing: Dp,
    val labelStyle: TextStyle,
    val progress: Float = 1f,
)
