/*
 * Adds or replaces one parameter's value in the view model's UI state map, leaving the other
 * entries as they were.
 */
package config

import app.config.OnValueChanged

class AddParamContinuation(
    private val viewModel: ConfigViewModel,
    private val param: OnValueChanged,
)
{
    suspend fun invoke() {
        val state = viewModel.uiState.value
        viewModel.uiState.value = state.copy(paramValues = state.paramValues + (param.param to param.value))
    }
}
