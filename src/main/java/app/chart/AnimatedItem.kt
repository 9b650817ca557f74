package app.chart

import android.graphics.RectF

/** A chart item whose [bounds] grow toward its [target]'s, with an optional [shadow] fading in. */
class AnimatedItem(val bounds: RectF, val target: Target, val shadow: Shadow?) {
    /** The bounds and shadow alpha the item ends at; a null alpha leaves the shadow transparent. */
    class Target(val bounds: RectF, val alpha: Float?)

    class Shadow(var alpha: Float)
}
