/*
 * Highlights a selected board in the list. When the selection is Selected, it scrolls to that
 * board, sets its id as highlighted and clears the highlight two seconds later. Any other
 * selection clears the highlight at once.
 */
package app.nfc

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Scrolls to the selected card and marks it for two seconds.
 */
class BoardSelectionResetJob(
    private val state: BoardUiState,
    private val repository: LazyListState,
    private val selectedIndexState: MutableState<String?>,
) {
    suspend fun run() {
        val selection = state.selection
        if (selection !is BoardSelection.Selected) {
            selectedIndexState.value = null
            return
        }

        val idx = state.boards.indexOfFirst { it.id == selection.board.id }
        // A selected board that is missing from boards leaves the highlight unchanged.
        if (idx < 0) return

        repository.animateScrollToItem(idx)
        selectedIndexState.value = selection.board.id

        delay(2_000)
        selectedIndexState.value = null
    }
}
