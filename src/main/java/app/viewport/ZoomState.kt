/*
 * Keeps the zoom level, which starts unclamped at initialValue. setZoom clamps each request into
 * zoomRange, which begins as 0f..0f, so every zoom becomes 0 until the range is set.
 */
package app.viewport

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import com.patrykandpatrick.vico.core.cartesian.Zoom as ZoomLimit

class ZoomState(
    val zoomEnabled: Boolean,
    val initialZoom: ZoomLimit,
    val minZoom: ZoomLimit,
    val maxZoom: ZoomLimit,
    initialValue: Float,
    var zoomAnimated: Boolean,
) {
    val zoomRange = mutableStateOf(0f..0f)

    val zoomValue = mutableFloatStateOf(initialValue)

    fun setZoom(zoom: Float) {
        zoomValue.floatValue = zoom.coerceIn(zoomRange.value)
    }
}
