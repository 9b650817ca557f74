package app.colorindicator

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws the hue and white gradients as rounded rectangles on the canvas,
 * then the animated selection circle on top.
 */
class IndicatorCanvasDraw(
    val cornerRatio: Float,
    val ringColor: Color,
    val progress: State<Float>
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The corner size scales with the shorter side. With a radius of 50 and cornerRatio
            // 0.25, the corners are 12.5 pixels.
            val radius = minOf(size.width, size.height) / 2
            val cornerRadius = radius * cornerRatio
            val canvas = drawContext.canvas

            // Draw gradient
            SelectedColorIndicator.gradientBrush.applyTo(size, SelectedColorIndicator.firstPaint, 1f)
            // Both shared paints get shaders sized to the current canvas on every draw. A resize
            // is therefore picked up before painting.
            SelectedColorIndicator.solidBrush.applyTo(size, SelectedColorIndicator.secondPaint, 1f)

            canvas.drawRoundRect(
                0f, 0f, size.width, size.height, cornerRadius, cornerRadius, SelectedColorIndicator.firstPaint
            )
            // The white radial layer is drawn over the hue sweep, so the center fades toward white
            // and the edge keeps the full hue.
            canvas.drawRoundRect(
                0f, 0f, size.width, size.height, cornerRadius, cornerRadius, SelectedColorIndicator.secondPaint
            )

            // Draw the animated selection circle
            drawCircle(
                color = ringColor,
                radius = radius * 0.35f * progress.value
            )
        }
    }
}
