package config

import app.event.Param
import com.evrivia.domain.models.ConfigServiceType
import kotlin.jvm.internal.Ref

class SetConfigStateContinuation(
    private val viewModel: ConfigViewModel,
    private val serviceType: ConfigServiceType?,
    private val params: Ref.ObjectRef<Map<Param, Any?>>,
)
{
    suspend fun invoke() {
        val state = viewModel.uiState.value
        // Always clears loading and replaces all param values and the active type with the saved one.
        viewModel.uiState.value = state.copy(
            isLoading = false,
            activeConfigServiceType = serviceType,
            paramValues = params.element
        )
    }
}
