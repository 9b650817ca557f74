/*
 * Replaces the boards list in the view model's UI state, keeping every other field through copy.
 */
package app.nfc

import app.event.UiNfcCard

class BoardListUpdateJob(
    private val viewModel: NfcViewModel,
    private val boards: ArrayList<UiNfcCard>,
) {
    suspend fun run() {
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(boards = boards)
    }
}
