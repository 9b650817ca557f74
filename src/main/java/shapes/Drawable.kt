package shapes

import drawing.DrawContext

/** Something that draws itself into the given bounds, in pixels. */
interface Drawable {
    fun draw(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float)
}
