/*
 * Holds an immutable snapshot of two flags, a selected color and two lists. Updates are made with
 * copy, as withColorWheelSheet does for the bottom sheet flag. hashCode and toString also take in
 * isLoading.
 */
package app.evmevik

import androidx.compose.ui.graphics.Color

data class EvmeVikState(
    val showBackButton: Boolean,
    val showColorWheelBottomSheet: Boolean,
    val selectedColor: Color,
    val colors: List<Any>,
    val heatMapValues: List<Any>
) {
    /**
     * This is computed rather than a constructor property, so equals and copy ignore it. It is
     * always false.
     */
    val isLoading: Boolean
        get() = false

    override fun hashCode(): Int {
        var result = isLoading.hashCode()
        result = result * 31 + showBackButton.hashCode()
        result = result * 31 + showColorWheelBottomSheet.hashCode()
        result = result * 31 + selectedColor.hashCode()
        result = result * 31 + colors.hashCode()
        result = result * 31 + heatMapValues.hashCode()
        return result
    }

    override fun toString(): String {
        return "EvmeVikState(isLoading=" + isLoading + ", showBackButton=" + showBackButton +
                ", showColorWheelBottomSheet=" + showColorWheelBottomSheet + ", selectedColor=" + selectedColor +
                ", colors=" + colors + ", heatMapValues=" + heatMapValues + ")"
    }

    companion object {
        @JvmStatic
        fun EvmeVikState.withColorWheelSheet(show: Boolean): EvmeVikState {
            return copy(showColorWheelBottomSheet = show)
        }
    }
}
