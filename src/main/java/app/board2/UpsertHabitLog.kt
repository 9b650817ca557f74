package app.board2

import androidx.lifecycle.viewModelScope
import app.util.launch
import kotlinx.coroutines.launch

/**
 * logID is used as the log timestamp and later as the selected month timestamp.
 */
class UpsertHabitLog(
    private val viewModel: HabitViewModel,
    private val habitId: String,
    private val description: String,
    private val logID: Long,
    private val count: Int,
    private val unitGoal: Int,
    private val visualAmount: Float,
    private val unit: String,
) {

    suspend operator fun invoke() {
        viewModel.boardLogCreator.addBoardLog(
            habitId = habitId,
            description = description,
            timestamp = logID,
            count = count,
            unitGoal = unitGoal,
            visualAmount = visualAmount,
            unit = unit,
        ).fold(
            onSuccess = {
                viewModel.launch{ClearLoadingState(viewModel)()}
                viewModel.launch{UpdateTimestampState(viewModel, logID).invoke()}
            },
            onFailure = {
                viewModel.errorLogger.logError("Error.FailedToUpsertHabitLog", it.message ?: "Unknown error")
                viewModel.viewModelScope.launch{ShowErrorMessage(viewModel)()}
            }
        )
    }
}
