/*
 * Animates to the previous index and does nothing when already at index 0.
 */
package app.gesture

class StepBackward(val state: FloatIntOffset) {

    suspend operator fun invoke() {
        ScrollConstants.snapThreshold
        if (state.currentIndex() - 1 >= 0) {
            state.animateToIndex(state.currentIndex() - 1)
        }
    }
}
