package app.board.actions

import board.UiBoard

/**
 * Publishes the board list and clears the loading flag in one state assignment.
 */
suspend fun SetBoardsState(viewModel: HomeViewModel, boards: List<UiBoard>) {
    viewModel.state.value = viewModel.state.value.copy(
        isLoading = false,
        uiBoards = boards,
    )
}
