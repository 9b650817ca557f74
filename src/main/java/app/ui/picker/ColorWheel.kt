package app.ui.picker

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A hue and saturation wheel: the angle picks the hue, the distance from the centre the
 * saturation (white in the middle, full colour at the rim). A tap or drag reports the colour
 * under the finger at full brightness; a marker shows where [color] lies.
 */
@Composable
fun ColorWheel(
    onColorChange: (Color) -> Unit,
    color: Color,
    modifier: Modifier = Modifier,
) {
    val currentOnColorChange = rememberUpdatedState(onColorChange)
    val hueBrush = Brush.sweepGradient(
        listOf(Color.Red, Color.Yellow, Color.Green, Color.Cyan, Color.Blue, Color.Magenta, Color.Red),
    )
    val whiteBrush = Brush.radialGradient(listOf(Color.White, Color.White.copy(alpha = 0f)))

    fun report(position: Offset, width: Int, height: Int) {
        val center = Offset(width / 2f, height / 2f)
        val radius = min(width, height) / 2f
        if (radius <= 0f) return
        currentOnColorChange.value(colorAt(position - center, radius))
    }

    Canvas(
        modifier = modifier
            .pointerInput(Unit) {
                detectTapGestures { report(it, size.width, size.height) }
            }
            .pointerInput(Unit) {
                detectDragGestures { change, _ -> report(change.position, size.width, size.height) }
            },
    ) {
        val radius = min(size.width, size.height) / 2f
        drawCircle(brush = hueBrush, radius = radius)
        drawCircle(brush = whiteBrush, radius = radius)
        val hsv = FloatArray(3)
        android.graphics.Color.colorToHSV(color.toArgb(), hsv)
        val angle = Math.toRadians(hsv[0].toDouble())
        val distance = hsv[1] * radius
        val marker = center + Offset((cos(angle) * distance).toFloat(), (sin(angle) * distance).toFloat())
        drawCircle(color = Color.White, radius = radius * 0.06f, center = marker, style = Stroke(width = radius * 0.02f))
    }
}

/**
 * The wheel's colour at [offset] from its centre, for a wheel of [radius]; points outside the
 * rim take the rim's colour.
 */
internal fun colorAt(offset: Offset, radius: Float): Color {
    val degrees = Math.toDegrees(atan2(offset.y, offset.x).toDouble()).toFloat()
    val hue = (degrees + 360f) % 360f
    val saturation = (hypot(offset.x, offset.y) / radius).coerceIn(0f, 1f)
    return Color(android.graphics.Color.HSVToColor(floatArrayOf(hue, saturation, 1f)))
}
