/*
 * Draws a list of values as a single polyline across the full width of a fixed 48 dp canvas.
 * Points are spaced evenly, and each value is clamped to 0–1 to set its height.
 */
package app.ui.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import chart.LineStyle

/**
 * The board's logs as a line: one point per value, values from 0 (bottom) to 1 (top).
 */
@Composable
fun LogsChart(modifier: Modifier, values: List<Float>, style: LineStyle, color: Color) {
    Canvas(modifier.height(48.dp)) {
        // A line needs at least two points, so an empty or single-value list leaves the canvas
        // blank.
        if (values.size < 2) return@Canvas
        // The first and last points sit on the edges; for example, 5 values in 400 px are placed
        // 100 px apart.
        val step = size.width / (values.size - 1)
        val path = Path()
        // Each value is clamped and flipped because canvas y grows downward; at 48 px height, a
        // value of 0.25 lands at y 36.
        values.forEachIndexed { index, value ->
            val point = Offset(index * step, size.height * (1f - value.coerceIn(0f, 1f)))
            if (index == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y)
        }
        // The stroke width comes from the style in dp and is converted to pixels for the current
        // density.
        drawPath(path, color, style = Stroke(width = style.strokeWidth.toPx()))
    }
}
