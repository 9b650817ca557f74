/*
 * Adds or updates a board log through the view model's board log creator, passing the log date,
 * hour, minute, quantity and comment. On success it launches clearing of the loading state and
 * sets the month timestamp to the log date, so the selected month becomes the log's month. On
 * failure it logs an error and shows the update-failed message.
 */
package app.board2

import androidx.lifecycle.viewModelScope
import util.launchOnMain as launch
import kotlinx.coroutines.launch

/**
 * logId may be null and is passed on unchanged; logID is the log date in milliseconds.
 */
class UpsertHabitLog(
    private val viewModel: HabitViewModel,
    private val logId: String?,
    private val habit: String,
    private val logID: Long,
    private val nowHour: Int,
    private val nowMinute: Int,
    private val quantity: Float,
    private val comment: String?,
) {

    suspend operator fun invoke() {
        viewModel.boardLogCreator.addBoardLog(
            logId = logId,
            boardId = habit,
            logDateMillis = logID,
            logTimeHour = nowHour,
            logTimeMinute = nowMinute,
            quantity = quantity,
            logComment = comment,
        ).fold(
            onSuccess = {
                viewModel.launch{viewModel.clearLoadingState()}
                viewModel.launch{UpdateTimestampState(viewModel, logID).invoke()}
            },
            onFailure = {
                viewModel.errorLogger.logError("Error.FailedToUpsertHabitLog", it.message ?: "Unknown error")
                viewModel.viewModelScope.launch{ShowErrorMessage(viewModel)()}
            }
        )
    }
}
