package app.chart2

import android.graphics.RectF
import chartdata.DataPoint
import drawing.PlotContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min

/**
 * Appends each point to the path, joined to the previous one by a cubic curve.
 */
class CubicPathAppender(
    val state: PathState,
    val style: LineSeriesStyle,
    val context: PlotContext,
    val lastX: Ref.FloatRef,
    val lastY : Ref.FloatRef
) : (DataPoint, Float, Float, Float?, Float?) -> Unit {

    override fun invoke(dataPoint: DataPoint, pixelX: Float, pixelY: Float, originX: Float?, originY: Float?) {
        // The first point only starts the path. Every later point curves from the previous one
        // held in lastX and lastY.
        if (state.path.isEmpty) {
            state.path.moveTo(pixelX, pixelY)
        } else {
            // Alright, based on the y delta ratio of the chart we apply the curvature...
            // meaning, the steeper it is the steeper the curve
            val xDelta = (pixelX - lastX.element)
            // Ratio to the chart height, times 4, capped at 1 and halved
            val ratio = (min(4 * abs(pixelY - lastY.element) / (context.bounds as RectF).height(), 1f)) *
                    0.5f
            // Example: chart height 200, y change 25. Then 4*25/200 = 0.5, halved to 0.25, and an
            // x gap of 40 pulls the control points in by 10. Flat segments get 0 and draw
            // straight.
            val xCurvature = xDelta * ratio
            // Control points are moved by up to half the x distance
            state.path.cubicTo(lastX.element + xCurvature, lastY.element,
                pixelX - xCurvature, pixelY,
                // Landing point actual
                pixelX, pixelY)
        }
        // Update
        lastX.element =
            pixelX
        // The shared refs carry this point over to the next call.
        lastY.element = pixelY
    }
}
