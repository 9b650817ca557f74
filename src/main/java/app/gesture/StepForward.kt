/*
 * Animates to the next index unless the current index is already the last one.
 */
package app.gesture

class StepForward(val state: FloatIntOffset) {

    suspend operator fun invoke() {
        ScrollConstants.snapThreshold
        if (state.currentIndex() + 1 < state.itemCount()) {
            state.animateToIndex(state.currentIndex() + 1)
        }
    }
}
