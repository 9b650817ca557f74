package app.chart2

import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import chartstyle.FillSpec
import drawing.SplitY

/**
 * Area fill split into a top and a bottom fill
 */
data class DoubleAreaFill(
    /**
     * Top fill
     */
    val topFill : FillSpec,
    /**
     * Bottom fill
     */
    val bottomFill : FillSpec,
    /**
     * Where the area is split
     */
    val splitY: SplitY
) {
    /**
     * Area bounds
     */
    val bounds = RectF()
    /**
     * Area path
     */
    val areaPath = Path()
    /**
     * Stroke path
     */
    val strokePath = Path()
    /**
     * Clip bounds
     */
    val clipBounds = RectF()
    /**
     * Paint
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
}
