package dimensions

/** Insets in dp; start and end follow the layout direction. */
data class Insets(
    val startDp: Float = 0f,
    val top: Float = 0f,
    val endDp: Float = 0f,
    val bottom: Float = 0f,
) {
    /** The inset on the left edge: the start inset, or the end inset in right-to-left layouts. */
    fun start(isRtl: Boolean): Float = if (isRtl) endDp else startDp

    /** The inset on the right edge: the end inset, or the start inset in right-to-left layouts. */
    fun end(isRtl: Boolean): Float = if (isRtl) startDp else endDp

    companion object {
        val Default = Insets()
    }
}
