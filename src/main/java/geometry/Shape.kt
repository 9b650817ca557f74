package geometry

import android.graphics.Path
import drawing.DrawContext

/** A shape adds its outline for the given bounds (in pixels) to a path. */
interface Shape {
    fun addToPath(context: DrawContext, path: Path, left: Float, top: Float, right: Float, bottom: Float)
}
