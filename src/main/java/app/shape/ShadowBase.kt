package app.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.graphics.ArgbColor
import app.graphics.Corners

/**
 * A shape that draws itself with a shadow under it (written from `app.shadow.ShadowDrawer`, the
 * only kind there is): its bounds, fill, stroke, corners and elevation.
 */
abstract class ShadowBase {
    var enabled = true
    var elevation = 0f
    var alpha = 255f
    var shadowColor: ArgbColor? = null
    val bounds = RectF()
    var color = ArgbColor()
    var strokeEnabled = false
    var strokeWidth = 0f
    var strokeColor: ArgbColor? = null
    var corners = Corners(0f, 0f, 0f, 0f)

    fun isVisible(): Boolean = enabled && alpha > 0f

    abstract fun draw(canvas: Canvas, paint: Paint, path: Path, shadowPath: Path)
}
