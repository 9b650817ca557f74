package drawing

import android.graphics.Canvas

/** What a drawable needs to draw: the canvas and the screen's density and direction. */
class DrawContext(
    val canvas: Canvas,
    val density: PixelDensity,
)
