/*
 * Saves a log from the precise log sheet with its date, hour, minute, quantity and note. A failure
 * shows an error and leaves the sheet open. Success closes the sheet, refreshes the board's bars
 * and progress, and may request a review.
 */
package app.board.actions

import com.evrivia.habittracker.R

internal suspend fun savePreciseLogJob(
    viewModel: BoardLogViewModel,
    boardId: String,
    logDateTimePreferredTimestamp: Long,
    logDateTimeFractionHour: Int,
    logDateTimeFractionPartOfHour: Int,
    logValue: Float,
    logNote: String?,
) {
    val result = viewModel.boardLogCreator.addBoardLog(
        logId = null,
        boardId = boardId,
        logDateMillis = logDateTimePreferredTimestamp,
        logTimeHour = logDateTimeFractionHour,
        logTimeMinute = logDateTimeFractionPartOfHour,
        quantity = logValue,
        logComment = logNote,
    )
    // A failed result stops here, so the sheet is not closed.
    val err = result.exceptionOrNull()
    if (err != null) {
        viewModel.showError(
            "Error.FailedToPreciseLog",
            err,
            R.string.failed_to_add_log,
        )
        return
    }
    viewModel.closeBottomSheet()
    // When the board is no longer in uiBoards, the refresh and the review prompt are skipped.
    val board =
        viewModel.uiStateHolder.value.uiBoards
            .firstOrNull { it.id == boardId }
            ?: return
    viewModel.saveBoard(board)
    viewModel.maybeRequestReview()
}
