package app.viewport

// Applies a scroll delta to the clamped position and reports how much of it was consumed.
class ViewportCallback(
    val state: AutoScrollState,
) : (Float) -> Float {
    override fun invoke(pixels: Float): Float {
        val oldPosition = state.scrollPosition.floatValue
        state.scrollBy(oldPosition + pixels)
        val consumed = state.scrollPosition.floatValue - oldPosition
        // When clamping cut the move short, the unused part is emitted and only the consumed
        // amount is returned. For example, position 90, limit 100 and delta 30 give 100, consumed
        // 10, emitted -20.
        if (oldPosition + pixels != state.scrollPosition.floatValue) {
            state.scrollAnimatable.tryEmit(consumed - pixels)
            return consumed
        }
        return pixels
    }
}
