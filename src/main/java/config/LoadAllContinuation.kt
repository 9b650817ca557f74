/*
 * Reloads all parameter values for the given service type. It first sets the loading flag on Main,
 * then collects the values in the caller's context. Finally it replaces the state on Main, which
 * clears the loading flag. If collection fails, an error event is sent and the stored values
 * become empty.
 */
package config

import app.R
import app.event.Param
import app.message.StringResource
import app.result.Result
import com.evrivia.domain.models.ConfigServiceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class LoadAllContinuation(
    private val viewModel: ConfigViewModel,
    private val serviceType: ConfigServiceType,
)
{
    suspend fun invoke() {
        withContext(Dispatchers.Main) {
            SetLoadingContinuation(viewModel).invoke()
        }

        val result = viewModel.collectParams()
        if (result is Result.Failure) {
            result.error.printStackTrace()
            viewModel.sendEvent(
                StringResource(R.string.generalConfigError)
            )
        }

        // When collection failed, the empty map clears any values that were shown before.
        val params = Ref.ObjectRef<Map<Param, Any?>>()
        params.element = emptyMap<Param, Any?>()
        if (result is Result.Success) {
            params.element = result.value
        }

        withContext(Dispatchers.Main) {
            SetConfigStateContinuation(viewModel, serviceType, params).invoke()
        }
    }
}
