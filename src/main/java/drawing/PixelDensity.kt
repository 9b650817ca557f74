package drawing

/** Converts dp to pixels at [pixelsPerDp]; [isRtl] tells the layout direction. */
class PixelDensity(
    val pixelsPerDp: Float,
    val isRtl: Boolean = false,
) {
    fun dpToPx(dp: Float): Float = dp * pixelsPerDp
}
