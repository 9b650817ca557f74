/*
 * Builds a submit event from the three form states at the moment it is invoked and passes it to
 * onSubmit. The value in nameState must be a String, boardState must hold a Board and scoreState
 * must hold the amount text. Kind 0 sends SubmitEditedItem and any other kind sends SubmitItem;
 * the result is always Unit.
 */
package app.board

import boardstate.SubmitEditedItem
import boardstate.SubmitItem
import com.evrivia.domain.models.Board
import androidx.compose.runtime.MutableState

class BoardActionCallback(
    val onSubmit: (Any?) -> Any?,
    val nameState: MutableState<*>,
    val boardState: MutableState<*>,
    val scoreState: MutableState<*>,
    val kind: Int,
) : () -> Any {

    override operator fun invoke(): Any {
        return when (kind) {
            0 -> {
                val gap = nameState.value as String
                val gapSizePx = boardState.value as Board?
                gapSizePx!!
                // When no board is selected, the !! above throws. toFloat throws
                // NumberFormatException on amount text that is not a number, so onSubmit is never
                // reached then.
                val error = (scoreState.value as String).toFloat()
                onSubmit(SubmitEditedItem(gap, gapSizePx, error))
                Unit
            }

            else -> {
                val buttonStyle = nameState.value as String
                val startChar = boardState.value as Board?
                startChar!!
                val offset = (scoreState.value as String).toFloat()
                onSubmit(SubmitItem(buttonStyle, startChar, offset))
                Unit
            }
        }
    }
}
