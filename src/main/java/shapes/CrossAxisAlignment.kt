package shapes

import androidx.annotation.ColorInt

/** A shadow under a shape's fill: blur [radius] and offset [dx], [dy] in dp, and its color. */
data class CrossAxisAlignment(
    val radius: Float,
    val dx: Float = 0f,
    val dy: Float = 0f,
    @ColorInt val color: Int,
)
