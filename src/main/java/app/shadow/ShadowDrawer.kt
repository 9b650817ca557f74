/*
 * Draws a shape with an optional blurred drop shadow and an outline onto a canvas: a circle when
 * kind is 0, and a rounded rectangle otherwise. Both shapes follow one sequence. When elevation
 * and alpha are positive, a shadow color and blur filter are derived while shadowColor is null,
 * kept in shadowColor and blurMaskFilter, and used to fill an offset shadow shape. Next the shape
 * is filled with color, and last a stroke is drawn when it is enabled, has a positive width and
 * has a color. The caller's Paint and Path objects are reset and reused for each layer.
 */
package app.shadow

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import app.elevation.ShadowDefaults
import app.graphics.ArgbColor
import app.math.MathUtils
import app.paint.recycle
import app.shape.ShadowBase
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Supplies the red, green, blue and starting alpha of the derived shadow color, and is the paint
 * color whenever shadowColor is null.
 */
private const val SHADOW_COLOR = 0x30000000

class ShadowDrawer(
    val kind: Int,
) : ShadowBase() {

    /**
     * Set in the same step as shadowColor, so the blur stays at the elevation of that first shadow
     * draw until shadowColor is null again.
     */
    var blurMaskFilter: BlurMaskFilter? = null

    override fun draw(canvas: Canvas, paint: Paint, path: Path, shadowPath: Path) {
        when (kind) {
            0 -> drawCircle(canvas, paint, path, shadowPath)
            else -> drawRoundedRectangle(canvas, paint, path, shadowPath)
        }
    }

    private fun drawCircle(canvas: Canvas, paint: Paint, path: Path, shadowPath: Path) {
        // A disabled drawer draws nothing: no shadow, no fill and no stroke.
        if (!enabled) return

        if (elevation > 0f && alpha > 0f) {
            // The color and blur are derived only while shadowColor is null, so later changes to
            // elevation don't alter them.
            if (shadowColor == null) {
                val shadowAlpha = Color.alpha(SHADOW_COLOR)
                val red = Color.red(SHADOW_COLOR)
                val green = Color.green(SHADOW_COLOR)
                val blue = Color.blue(SHADOW_COLOR)
                // alpha is overwritten with SHADOW_COLOR's alpha component as a float in the 0 to
                // 255 range.
                alpha = shadowAlpha.toFloat()
                val currentElevation = elevation
                shadowColor = if (currentElevation <= 0f) {
                    null
                } else {
                    // Shadow gets more transparent as the elevation grows
                    val fraction = MathUtils.mapRange(
                        currentElevation,
                        ShadowDefaults.minValue,
                        ShadowDefaults.maxValue,
                        0f,
                        1f
                    )
                    // A fraction of 0 gives 60, a fraction of 0.5 gives 7.5 + 30 = 37.5, which
                    // rounds to 38, and a fraction of 1 gives 15.
                    val newAlpha = fraction * 15f + (60f - abs(fraction * 60f))
                    ArgbColor(shadowAlpha, red, green, blue).apply {
                        val rounded = newAlpha.roundToInt()
                        // dirty is raised only when the rounded alpha differs from the component
                        // taken from SHADOW_COLOR.
                        if (rounded != this.alpha) {
                            dirty = true
                        }
                        this.alpha = rounded
                    }
                }
                blurMaskFilter = ShadowDefaults.blurFilter(elevation)
            }
            paint.recycle()
            paint.shader = null
            paint.style = Paint.Style.FILL
            paint.maskFilter = blurMaskFilter
            paint.color = shadowColor?.toArgb() ?: SHADOW_COLOR
            // rewind drops the old contours but keeps the path's internal storage, so the same
            // path objects can be refilled on every draw.
            shadowPath.rewind()
            val centerX = bounds.centerX()
            val centerY = bounds.centerY()
            val r = getRadius()
            val e = elevation
            // With elevation 10 and radius 50, the shadow circle sits 0.9 right and 3.5 below the
            // center and has radius 47.5, so it shows mostly below the shape.
            shadowPath.addCircle(
                (e - e * 0.1f) * 0.1f + centerX,
                e * 0.35f + centerY,
                -0.25f * e + r,
                Path.Direction.CCW
            )
            canvas.drawPath(shadowPath, paint)
        }
        // The fill comes after the shadow so that it covers the shadow's inner part.
        paint.recycle()
        paint.style = Paint.Style.FILL
        paint.color = color.toArgb()
        path.rewind()
        path.addCircle(bounds.centerX(), bounds.centerY(), getRadius(), Path.Direction.CCW)
        canvas.drawPath(path, paint)
        // The stroke reuses the fill path, so it traces the same circle, centered on its edge.
        if (strokeEnabled && strokeWidth > 0f && strokeColor != null) {
            paint.recycle()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor!!.toArgb()
            canvas.drawPath(path, paint)
        }
    }

    /**
     * Half the smaller side gives the largest circle that fits, so bounds of 100 by 60 give a
     * radius of 30.
     */
    fun getRadius(): Float {
        return min(bounds.width(), bounds.height()) / 2f
    }

    private fun drawRoundedRectangle(canvas: Canvas, paint: Paint, path: Path, shadowPath: Path) {
        // This shape checks isVisible() where the circle checks enabled.
        if (!isVisible()) return
        if (elevation > 0f && alpha > 0f) {
            if (shadowColor == null) {
                val shadowAlpha = Color.alpha(SHADOW_COLOR)
                val red = Color.red(SHADOW_COLOR)
                val green = Color.green(SHADOW_COLOR)
                val blue = Color.blue(SHADOW_COLOR)
                alpha = shadowAlpha.toFloat()
                val currentElevation = elevation
                shadowColor = if (currentElevation <= 0f) {
                    null
                } else {
                    // Shadow gets more transparent as the elevation grows
                    val fraction = MathUtils.mapRange(
                        currentElevation,
                        ShadowDefaults.minValue,
                        ShadowDefaults.maxValue,
                        0f,
                        1f
                    )
                    val newAlpha = fraction * 15f + (60f - abs(fraction * 60f))
                    ArgbColor(shadowAlpha, red, green, blue).apply {
                        val rounded = newAlpha.roundToInt()
                        if (rounded != this.alpha) {
                            dirty = true
                        }
                        this.alpha = rounded
                    }
                }
                blurMaskFilter = ShadowDefaults.blurFilter(elevation)
            }
            paint.recycle()
            paint.shader = null
            paint.style = Paint.Style.FILL
            paint.maskFilter = blurMaskFilter
            paint.color = shadowColor?.toArgb() ?: SHADOW_COLOR
            shadowPath.rewind()
            val e = elevation
            // With elevation 10, the left edge moves out by 0.9, the right edge moves in by 1.1,
            // the top moves down by 3.4 and the bottom moves down by 5.
            shadowPath.addRoundRect(
                bounds.left - (e - e * 0.1f) * 0.1f,
                bounds.top - -0.34f * e,
                (e - e * -0.1f) * -0.1f + bounds.right,
                e * 0.5f + bounds.bottom,
                corners.values,
                Path.Direction.CCW
            )
            canvas.drawPath(shadowPath, paint)
        }

        // The rectangle fill is drawn over the shadow, using the same corner radii as the shadow.
        paint.recycle()
        paint.style = Paint.Style.FILL
        paint.color = color.toArgb()
        path.rewind()
        path.addRoundRect(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom,
            corners.values,
            Path.Direction.CCW
        )
        canvas.drawPath(path, paint)

        // The outline strokes the path that was just filled, so it follows the same corners.
        if (strokeEnabled && strokeWidth > 0f && strokeColor != null) {
            paint.recycle()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor!!.toArgb()
            canvas.drawPath(path, paint)
        }
    }
}
