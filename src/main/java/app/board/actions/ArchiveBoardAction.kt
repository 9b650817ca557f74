/*
 * Archives a board by cancelling its scheduled reminders and saving an archived copy, reporting
 * any save failure through the view model. It then removes the board from the displayed list,
 * updating state inside the view model's async block.
 */
package app.board.actions

import app.coroutines.async
import com.evrivia.domain.models.Board

suspend fun ArchiveBoardAction(
    board: Board,
    viewModel: HomeViewModel,
    boardId: String,
) {
    board.reminders.forEach { reminder ->
        viewModel.reminderScheduler.cancel(reminder)
    }
    // runCatching turns any exception thrown by saveBoard into a value, so the code below still
    // runs after a failure.
    val error = runCatching { viewModel.boardRepository.saveBoard(
        board.copy(
            archived = true,
        )
    ) }.exceptionOrNull()
    error?.let {
        viewModel.onError(
            errorType = "Error.FailedToArchiveHabit",
            exception = it,
            messageRes = 2131820815,
        )
    }
    // The filter runs whether or not the save succeeded, matching on the passed boardId.
    val updatedBoards = viewModel.state.value.uiBoards.filter {
        it.id != boardId
    }
    viewModel.async {
        viewModel.state.value = viewModel.state.value.copy(
            uiBoards = updatedBoards,
        )
    }
}
