/*
 * Copies the current UI state with isLoading set to true, leaving every other field unchanged.
 */
package config

class SetLoadingContinuation(
    private val viewModel: ConfigViewModel,
)
{
    suspend fun invoke() {
        val state = viewModel.uiState.value
        viewModel.uiState.value = state.copy(isLoading = true)
    }
}
