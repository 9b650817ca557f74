/*
 * Leaves drag mode by clearing inDragMode in the home state.
 */
package app.board.actions

import util.update

internal suspend fun resetUiFlagsJob(viewModel: BoardLogViewModel) {
    viewModel.uiStateHolder.update {
        it.copy(
            inDragMode = false,
        )
    }
}
