package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import kotlin.time.Duration
import kotlinx.coroutines.delay

/**
 * The per-character state of `scaleInAnimatedText` (written from its calls): each character scales
 * in from its own centre, one `delay` after the other; once all have had `duration`, the whole
 * text is drawn as plain text.
 */
class AnimatedVisibilityText {
    var initialized = false
    var visibleStates: List<MutableState<Boolean>>? = null
    var offsets: MutableList<Float>? = null
    var transformOrigins: MutableList<TransformOrigin>? = null
    var duration: Duration = Duration.ZERO
    var delay: Duration = Duration.ZERO
    private val shownIndex = mutableIntStateOf(-1)

    /**
     * The last character drawn as plain text, -1 while the characters are still animating; never
     * past the current text's last character.
     */
    fun currentIndex(): Int = shownIndex.intValue.coerceAtMost(visibleStates?.lastIndex ?: -1)

    suspend fun animate(visible: Boolean) {
        val states = visibleStates ?: return
        for (state in states) {
            state.value = visible
            delay(delay)
        }
        delay(duration)
        shownIndex.intValue = if (visible) states.lastIndex else -1
    }

    /** Each character's horizontal offset and its centre, as a share of the laid-out text. */
    fun onTextLayout(text: String, layout: TextLayoutResult) {
        val width = layout.size.width.coerceAtLeast(1).toFloat()
        val height = layout.size.height.coerceAtLeast(1).toFloat()
        for (index in text.indices) {
            val box = layout.getBoundingBox(index)
            offsets?.set(index, box.left)
            transformOrigins?.set(index, TransformOrigin(box.center.x / width, box.center.y / height))
        }
    }
}

/** How `borderOutline` draws its outline. */
enum class OutlineStyle { Default }

/** A dashed rounded outline of the area: dashes [widthPx] long, corners of [radiusPx], faded when disabled. */
fun DrawScope.drawOutline(widthPx: Float, radiusPx: Float, enabled: Boolean, style: OutlineStyle, color: Color) {
    drawRoundRect(
        color = if (enabled) color else color.copy(alpha = color.alpha * 0.38f),
        cornerRadius = CornerRadius(radiusPx),
        style = Stroke(width = radiusPx, pathEffect = PathEffect.dashPathEffect(floatArrayOf(widthPx, widthPx / 2))),
    )
}
