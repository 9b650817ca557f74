/*
 * Returns connectionState to BoardEditState, the value it starts with, and sets the effect back to
 * IdleState, also its starting value.
 */
package app.board

import app.destinations.IdleState
import nfc.link.BoardEditState

class ResetState(
    private val viewModel: BoardViewModel,
) {

    suspend operator fun invoke() {
        viewModel.state.value = viewModel.state.value.copy(
            connectionState = BoardEditState
        )
        viewModel.sendEffect(IdleState)
    }
}
