package config

import androidx.lifecycle.viewModelScope
import app.config.OnValueChanged
import com.evrivia.domain.models.ConfigServiceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remoteconfig.ConfigParam

/** The parameters' labels are their keys in the remote config. */
val ConfigParam.label: String
    get() = key

/**
 * The developer configs' events: a parameter's new value is stored as its local override, and
 * the "Local" switch picks the source the app reads (LOCAL or REMOTE) and reloads the values.
 */
fun ConfigViewModel.onEvent(event: Any?) {
    when (event) {
        is OnValueChanged -> {
            configProvider.setLocalValue(event.param, event.value)
            viewModelScope.launch(Dispatchers.Main.immediate) { AddParamContinuation(this@onEvent, event).invoke() }
        }
        is Boolean -> {
            val type = if (event) ConfigServiceType.LOCAL else ConfigServiceType.REMOTE
            configProvider.setActiveType(type)
            viewModelScope.launch(Dispatchers.IO) { LoadAllContinuation(this@onEvent, type).invoke() }
        }
    }
}
