/*
 * Draws a `ShapeItem` with no shadow as a band `size` dp thick, centered on a horizontal or a
 * vertical line. The other axis spans the caller's bounds. For example, at two pixels per dp, a 1
 * dp band centered on y = 50 fills y = 49 to 51. Equality also compares the band thickness.
 */
package shapes

import androidx.annotation.ColorInt
import drawing.DrawContext
import geometry.Shape

/**
 * Draw a shape that has an explicit size.
 */
class ScaledShape(
    @ColorInt color: Int,
    shape: Shape,
    @ColorInt strokeColor: Int,
    strokeThicknessDp: Float,
) : ShapeItem(color, shape, strokeColor, strokeThicknessDp, shadow = null) {
    val size = 1f

    /**
     * This private copy, rather than `size`, feeds both drawing methods and equality.
     */
    @Suppress("PropertyName")
    private val _size: Float = size

    /**
     * Passes `draw` a box that spans left to right and runs half the thickness above and below
     * centerY.
     */
    fun drawCenteredOnY(context: DrawContext, left: Float, right: Float, centerY: Float) =
        with(context.density) {
            draw(context, left, centerY - dpToPx(_size) * 1f / 2, right,
                    centerY + dpToPx(_size) * 1f / 2
                )
        }

    /**
     * Passes `draw` a box that spans top to bottom and runs half the thickness to either side of
     * centerX.
     */
    fun drawCenteredOnX(context: DrawContext, top: Float, bottom: Float, centerX: Float) =
        with(context.density) {
            draw(context, centerX - dpToPx(_size) * 1f / 2, top, centerX + dpToPx(_size) *
                    1f / 2, bottom
                )
        }

    /**
     * The parent check compares the shared drawing fields, and this check adds the type and the
     * thickness.
     */
    override fun equals(other: Any?): Boolean =
        super.equals(other) && other is ScaledShape && _size == other._size

    override fun hashCode(): Int = 31 * super.hashCode() + _size.hashCode()
}
