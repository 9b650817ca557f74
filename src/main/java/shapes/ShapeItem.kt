/*
 * Draws a `Shape` into a rectangle on a canvas. Insets first shrink the rectangle. The stroke's
 * half width then shrinks it again, so that a stroke centered on the path edge stays inside the
 * inset box. The fill is drawn along the path, with the shadow if one is set, and the stroke is
 * then drawn along the same path. The paints and the path live in the instance and are reused by
 * every `draw` call. Equality and hashing look only at the constructor values and the insets.
 */
package shapes

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import androidx.annotation.ColorInt
import colors.colorComponent
import dimensions.Insets
import drawing.DrawContext
import geometry.Rectangle
import geometry.Shape

/**
 * Draw a shape with a fill and an optional stroke.
 *
 * @param shadow will be applied to the fill only.
 */
open class ShapeItem(
    @get:ColorInt val color: Int,
    val shape: Shape,
    @get:ColorInt val strokeColor: Int,
    val strokeThicknessDp: Float,
    val shadow: CrossAxisAlignment? = null,
) : Drawable {
    val insets: Insets = Insets.Default

    /**
     * Builds a fill-only rectangle: the stroke is transparent and zero thick, so `draw` never
     * strokes it.
     */
    constructor(
        @ColorInt color: Int,
        shape: Rectangle,
        shadow: CrossAxisAlignment? = null,
    ) : this(color, shape, Color.TRANSPARENT, 0f, shadow)

    init {
        // Checked at construction, so `draw` can assume the stroke width is never negative.
        require(strokeThicknessDp >= 0) { "`strokeThicknessDp` must be nonnegative." }
    }

    /**
     * Both paints take their colours once, here; only the stroke width and the shadow layer change
     * later.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = this@ShapeItem.color }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@ShapeItem.strokeColor
        style = Paint.Style.STROKE
    }
    private val path = Path()

    final override fun draw(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float) {
        val density = context.density
        val isRtl = density.isRtl

        // Insert padding
        val boundedLeft = left + density.dpToPx(insets.start(isRtl))
        // Start and end insets follow the layout direction, so in RTL the start inset is applied
        // on the right.
        val boundedTop = top + density.dpToPx(insets.top)
        val boundedRight = right - density.dpToPx(insets.end(density.isRtl))
        val boundedBottom = bottom - density.dpToPx(insets.bottom)

        var fillLeft = boundedLeft
        var fillTop = boundedTop
        var fillRight = boundedRight
        var fillBottom = boundedBottom

        // A box that is empty or inverted once the insets are applied draws nothing.
        if (fillLeft >= fillRight || fillTop >= fillBottom) return

        // Adjust for stroke.
        val strokeWidth = density.dpToPx(strokeThicknessDp)
        // A stroke straddles the path edge, so the fill box shrinks by half the width on each
        // side; a 4 px stroke on 0..100 gives a fill of 2..98, and the stroke's outer edge lands
        // on 0 and 100.
        if (strokeWidth != 0f) {
            fillLeft += strokeWidth / 2
            fillTop += strokeWidth / 2
            fillRight -= strokeWidth / 2
            fillBottom -= strokeWidth / 2

            // Unlike the earlier check, this one still draws a box that has shrunk to zero size.
            if (fillLeft > fillRight || fillTop > fillBottom) return
        }

        // Clears the previous call's outline before the new one is added.
        path.rewind()

        // The shadow layer is set on the fill paint only, so the stroke casts no shadow.
        if (shadow != null) {
            fillPaint.setShadowLayer(
                density.dpToPx(shadow.dx),
                density.dpToPx(shadow.dy),
                density.dpToPx(shadow.radius),
                shadow.color
            )
        }

        shape.addToPath(context, path, fillLeft, fillTop, fillRight, fillBottom)
        context.canvas.drawPath(path, fillPaint)

        // The stroke is drawn only when its color is not fully transparent.
        if (strokeWidth != 0f && colorComponent(strokeColor, 24) != 0) {
            // Set on each call, because the pixel width depends on the context's density.
            strokePaint.strokeWidth = strokeWidth
            context.canvas.drawPath(path, strokePaint)
        }
    }

    /**
     * Compares the configuration, not the paints or the path, so two separately built items with
     * equal settings are equal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ShapeItem -> false
        color != other.color -> false
        shape != other.shape -> false
        insets != other.insets -> false
        strokeColor != other.strokeColor -> false
        strokeThicknessDp != other.strokeThicknessDp -> false
        shadow != other.shadow -> false
        else -> true
    }

    /**
     * Combines the fields that `equals` compares in a running multiply-by-31 hash, so equal items
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = color
        result = 31 * result + shape.hashCode()
        result = 31 * result + insets.hashCode()
        result = 31 * result + strokeColor
        result = 31 * result + strokeThicknessDp.hashCode()
        result = 31 * result // one more slot that always hashes to 0
        result = 31 * result + (shadow?.hashCode() ?: 0)
        return result
    }
}
