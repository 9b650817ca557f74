/*
 * Switches the view model's connection state to LoadingState on the calling thread, leaving the
 * edited card and boards unchanged.
 */
package app.board

import nfc.link.LoadingState

class ResetLoadingState(
    private val viewModel: BoardViewModel,
) {

    suspend operator fun invoke() {
        viewModel.state.value = viewModel.state.value.copy(
            connectionState = LoadingState
        )
    }
}
