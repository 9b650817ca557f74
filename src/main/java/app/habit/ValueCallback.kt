package app.habit

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Mode 0 stores a new value in [target]; any other mode yields a horizontal offset of the current value.
 */
class ValueCallback(
    private val target: MutableFloatState,
    private val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // Mode 0 requires a Float argument; any other type throws ClassCastException.
                target.floatValue = p1 as Float
                // Returning Unit gives the setter mode a non-null result.
                Unit
            }
            else -> IntOffset(target.floatValue.roundToInt(), 0)
        }
    }
}
