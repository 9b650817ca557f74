package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * The colour of a heat-map cell: [fraction] of the way from [startColor] to [endColor], faded in
 * from [startColor] as [progress] goes from 0 to 1. Colours are packed [Color] values.
 * [roundnessStrength] is the cell's corner radius; it shapes the cell, not its colour.
 */
@Suppress("UNUSED_PARAMETER")
fun lerpColor(
    fraction: Float,
    roundnessStrength: Float,
    progress: Float,
    startColor: Long,
    endColor: Long,
): Color {
    val start = Color(startColor.toULong())
    val target = lerp(start, Color(endColor.toULong()), fraction.coerceIn(0f, 1f))
    return lerp(start, target, progress.coerceIn(0f, 1f))
}
