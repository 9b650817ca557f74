package app.ui.preview

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import onboarding.HeatMapRowItem

/**
 * A heat map of [shapes] in [color]: one cell per item, seven rows, filled by the item's value
 * (its fraction above a whole number). Cells whose index is in [highlighted] are drawn in full.
 */
@Composable
fun ShapesPreview(modifier: Modifier, shapes: List<HeatMapRowItem>, highlighted: List<Int>, color: Color) {
    Canvas(modifier) {
        if (shapes.isEmpty()) return@Canvas
        val rows = 7
        val columns = (shapes.size + rows - 1) / rows
        val cell = minOf(size.width / columns, size.height / rows)
        val gap = cell * 0.12f
        shapes.forEachIndexed { index, item ->
            val column = index / rows
            val row = index % rows
            val intensity = if (index in highlighted) 1f else (item.value - item.value.toInt()).coerceIn(0.1f, 1f)
            drawRoundRect(
                color = color,
                topLeft = Offset(column * cell + gap / 2, row * cell + gap / 2),
                size = Size(cell - gap, cell - gap),
                cornerRadius = CornerRadius((cell - gap) / 4f),
                alpha = intensity,
            )
        }
    }
}
