/*
 * Stores the given timestamp as the UI state's month timestamp, then refreshes the view model
 * state.
 */
package app.board2

class UpdateTimestampState(
    private val viewModel: HabitViewModel,
    private val timestamp: Long,
) {
    suspend operator fun invoke() {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            monthTimestamp = timestamp
        )
        viewModel.refreshState()
    }
}
