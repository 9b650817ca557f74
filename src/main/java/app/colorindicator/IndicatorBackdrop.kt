/*
 * Draws a rounded rectangle over the whole draw area, then a circle at its center whose radius
 * follows the progress state, read at each draw.
 */
package app.colorindicator

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws the rounded background of the indicator and the animated circle in its middle.
 */
class IndicatorBackdrop(
    val backgroundColor: Color,
    val ringColor: Color,
    val progress: State<Float>
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Half the shorter side, so 100 by 60 gives 30.
            val radius = minOf(size.width, size.height) / 2
            val cornerRadius = 0.25f * radius

            drawRoundRect(
                color = backgroundColor,
                cornerRadius = CornerRadius(cornerRadius, cornerRadius)
            )

            // Drawn after the rectangle so it sits on top; with radius 30 it grows from 0 to 10.5
            // as progress goes from 0 to 1.
            drawCircle(
                color = ringColor,
                radius = radius * 0.35f * progress.value
            )
        }
    }
}
