/*
 * Marks the dashboard as loading by copying uiState with isLoading set to true.
 */
package app.board.screen

import kotlinx.coroutines.CoroutineScope

internal suspend fun DashboardViewModel.resetStateSuspend(scope: CoroutineScope) {
    val state = uiState.value

    uiState.value = state.copy(
        isLoading = true
    )
}
