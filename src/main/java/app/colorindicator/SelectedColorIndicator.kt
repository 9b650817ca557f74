package app.colorindicator

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import kotlin.math.roundToInt

/**
 * Composables that draw a selectable color indicator.
 */
object SelectedColorIndicator {

    /**
     * Shared by every IndicatorCanvasDraw. Each draw sets their shaders again before painting with
     * them.
     */
    val firstPaint = Paint()
        .apply {
            // Anti-aliasing keeps the rounded corners smooth.
            asFrameworkPaint().isAntiAlias = true
        }

    val secondPaint = Paint()
        .apply {
            asFrameworkPaint().isAntiAlias = true
        }

    // Hue sweep around the center
    val gradientBrush = Brush.sweepGradient(
        0f to Color.Red,
        0.166f to Color.Yellow,
        0.333f to Color.Green,
        0.499f to Color.Cyan,
        0.666f to Color.Blue,
        0.833f to Color.Magenta,
        0.999f to Color.Red
    )

    // White in the center, fading out to the edge
    val solidBrush = Brush.radialGradient(
        0f to Color(0xFFFFFFFF),
        1f to Color(0x00FFFFFF)
    )

    /**
     * Draws a rounded indicator in [colorIndicator] with a circle in [backgroundColor]
     * that grows while [isEnabled] is set.
     */
    @JvmStatic
    @Composable
    fun colorIndicator(
        colorIndicator: Color,
        isEnabled: Boolean,
        backgroundColor: Color,
        onClick: () -> Unit,
        modifier: Modifier
    ) {
        // Set it up ... with that ring animation.
        val progress = animateFloatAsState(
            targetValue = if (isEnabled) 1f else 0f,
            label = "animating selected color indicator"
        )

        // Keyed on both colors, so a new drawer is built when either changes. The progress State
        // stays the same object, so animation frames do not rebuild it.
        val drawBackdrop = remember(colorIndicator, backgroundColor, progress) {
            IndicatorBackdrop(
                backgroundColor = colorIndicator,
                ringColor = backgroundColor,
                progress = progress
            )
        }

        // Draw behind the content, clip to rounded corners and make it clickable.
        Box(
            modifier.drawBehind(drawBackdrop)
                .fillMaxSize()
                .clip(RoundedCornerShape(25f.roundToInt()))
                .clickable(onClick = onClick)
        )
    }

    /**
     * Draws the hue and white gradients on an Android canvas, with the selection circle on top.
     */
    @JvmStatic
    @Composable
    fun colorIndicatorSelectable(
        isEnabled: Boolean,
        onClick: () -> Unit,
        cornerRatio: Float = 0.25f,
        ringColor: Color,
        modifier: Modifier
    ) {
        // Set it up ... with that ring animation.
        val progress = animateFloatAsState(
            targetValue = if (isEnabled) 1f else 0f,
            label = "animating selected color indicator"
        )

        // The whole filled area takes clicks, not only the circle.
        val canvasModifier = modifier.fillMaxSize()
            .clickable(onClick = onClick)

        // The animated State keeps its identity across recompositions. The drawer reads its value
        // at draw time instead of being recreated.
        val drawOverlay = remember(progress, ringColor, cornerRatio) {
            IndicatorCanvasDraw(
                cornerRatio = cornerRatio,
                ringColor = ringColor,
                progress = progress
            )
        }

        // The canvas redraws whenever progress changes during the animation.
        Canvas(canvasModifier, drawOverlay)
    }
}
