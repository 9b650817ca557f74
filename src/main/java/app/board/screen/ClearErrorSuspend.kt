/*
 * Ends the loading state by copying uiState with isLoading set to false.
 */
package app.board.screen

import kotlinx.coroutines.CoroutineScope

internal suspend fun DashboardViewModel.clearErrorSuspend(scope: CoroutineScope) {
    val state = uiState.value

    uiState.value = state.copy(
        isLoading = false
    )
}
