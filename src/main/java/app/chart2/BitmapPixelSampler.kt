package app.chart2

import android.graphics.Bitmap
import android.graphics.RectF
import chartdata.DataPoint
import chartmarker.PixelSample
import chartmarker.SampleGroup
import drawing.PlotContext
import kotlin.math.roundToInt

/**
 * Samples the bitmap's color at each point that lies within the bounds.
 */
class BitmapPixelSampler(
    val state: PathState,
    val context: PlotContext,
    val bitmap: Bitmap,
) : (DataPoint, Float, Float, Float?, Float?) -> Unit {

    override fun invoke(dataPoint: DataPoint, pixelX: Float, pixelY: Float, originX: Float?, originY: Float?) {
        // Points more than one pixel left or right of the bounds are skipped.
        val bounds = context.bounds as RectF
        // Only points within the horizontal bounds, with one pixel of slack
        if (!(pixelX <= bounds.left - 1.0f) &&
            !(pixelX >= bounds.right + 1.0f)
        ) {
            // Clamp the pixel Y
            val clampedY = pixelY.coerceIn(bounds.top, bounds.bottom)
            val x = dataPoint.x
            // One sample group per x value
            state.samples.getOrPut(x) {
                // The group is created only for the first point at an x, using that point's
                // pixelX. Later points with the same x add to it. The bitmap x is kept within
                // 0..width-1.
                listOf(SampleGroup(x, pixelX))
            }.first().samples.add(
                PixelSample(dataPoint, clampedY, bitmap.getPixel(
                    pixelX.roundToInt().coerceIn(0, bitmap.width - 1),
                    clampedY.roundToInt().coerceIn(0, bitmap.height - 1))))
        }
    }
}
