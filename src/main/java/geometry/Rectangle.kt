/*
 * Gives the plain Shape: a single clockwise rectangle spanning the given pixel bounds.
 */
package geometry

import android.graphics.Path
import drawing.DrawContext

/** The plain rectangle filling the bounds. */
object Rectangle : Shape {
    override fun addToPath(context: DrawContext, path: Path, left: Float, top: Float, right: Float, bottom: Float) {
        path.addRect(left, top, right, bottom, Path.Direction.CW)
    }
}
