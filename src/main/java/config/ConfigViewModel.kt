/*
 * Holds the config screen's state in a Compose MutableState and fills it with typed parameter
 * values read from a RemoteConfigProvider. The provider is resolved from the Syringe container at
 * construction. The init block then runs loadConfig on the IO dispatcher: it fetches the remote
 * config, collects each parameter's value, and writes the result on Main through
 * SetConfigStateContinuation. Failures are reported as StringResource messages on the events
 * channel, which the UI reads through eventFlow; currentState is a read-only view of uiState.
 */
package config

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.config.ConfigDefaults
import app.config.ConfigServiceState
import app.config2.ConfigValueSupplier
import app.config3.RemoteConfigProvider
import app.di.Syringe
import app.event.Param
import app.handlers.LambdaDispatcher
import app.message.StringResource
import app.result.Outcome
import app.result.Result
import com.evrivia.domain.models.ConfigServiceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class ConfigViewModel(
    private val supplier: ConfigValueSupplier,
    private val dispatcher: LambdaDispatcher
) : ViewModel() {
    // Resolves the repository from the Syringe container, creating and caching it on first use.
    internal val configProvider: RemoteConfigProvider get() = configRepository

    /**
     * Runs once, during construction. It throws if the container is closed or has no factory
     * registered; otherwise it reuses a cached instance or builds one and stores it in the
     * instances map.
     */
    private val configRepository: RemoteConfigProvider = run {
        val container = Syringe.container
        if (container.isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get ${RemoteConfigProvider::class}")
        }
        val factory = container.factories[RemoteConfigProvider::class]
            ?: throw IllegalStateException(
                "${RemoteConfigProvider::class} could not be found in DiContainer, make sure you injected it"
            )
        val cached = container.instances[RemoteConfigProvider::class]
        if (cached == null) {
            // If the factory is not a one-argument function, or it returns null, construction
            // fails with IllegalStateException.
            @Suppress("UNCHECKED_CAST")
            val created = (factory as? (Any?) -> Any?)?.invoke(container)
                ?: throw IllegalStateException("Error creating ${RemoteConfigProvider::class} dependency")
            container.instances[RemoteConfigProvider::class] = created
            created as RemoteConfigProvider
        } else {
            cached as RemoteConfigProvider
        }
    }

    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends until a
     * collector receives; receiveAsFlow gives each event to only one collector.
     */
    val events = Channel<StringResource>()
    val eventFlow = events.receiveAsFlow()

    /**
     * The supplier's value is cast, so a value of any other type throws ClassCastException while
     * the view model is being built.
     */
    val uiState: MutableState<ConfigServiceState> = mutableStateOf(
        ConfigServiceState(
            isLoading = false,
            paramValues = emptyMap(),
            paramGroups = ConfigDefaults.defaultGroups,
            activeConfigServiceType = supplier.invoke() as ConfigServiceType,
        )
    )

    val currentState: State<ConfigServiceState> = uiState

    /**
     * This must stay below uiState and configRepository, because loadConfig reads both and
     * properties are initialized in declaration order.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadConfig()
        }
    }

    suspend fun loadConfig() {
        val remoteResult = configRepository.fetchRemoteConfig()
        // A remote fetch failure only reports an error; values are still read from the provider
        // afterwards.
        if (remoteResult is Outcome.Failure) {
            remoteResult.error.printStackTrace()
            sendEvent(
                StringResource(R.string.generalConfigError)
            )
        }

        // Starts empty, so a failed collection leaves paramValues cleared rather than keeping the
        // previous values.
        val params = Ref.ObjectRef<Map<Param, Any?>>()
        params.element = emptyMap<Param, Any?>()
        val result = collectParams()
        if (result is Result.Failure) {
            result.error.printStackTrace()
            sendEvent(
                StringResource(R.string.generalConfigError)
            )
        }
        if (result is Result.Success) {
            params.element = result.value
        }
        // The state write is done on Main, even though loadConfig runs on IO when started from
        // init.
        withContext(Dispatchers.Main) {
            SetConfigStateContinuation(
                this@ConfigViewModel,
                supplier.invoke() as ConfigServiceType,
                params
            ).invoke()
        }
    }

    fun collectParams(): Result<Map<Param, Any?>> {
        // If the same Param appears in more than one group, toMap keeps the type from the last
        // group.
        val params = uiState.value.paramGroups.flatMap { group -> group.params.map { entry -> entry.key to entry.value } }.toMap()

        val paramValues = params.map { (param, type) ->
            when (type) {
                // Int, Long and String values are raw casts from source, so a stored value of
                // another type throws ClassCastException. Float is narrowed from the double
                // getter, for example 0.5 becomes 0.5f.
                Int::class -> param to configRepository.source.get(param.key) as Int?
                Long::class -> param to configRepository.source.get(param.key) as Long?
                Double::class -> param to configRepository.getDouble(param)
                Float::class -> param to configRepository.getDouble(param)?.toFloat()
                Boolean::class -> param to configRepository.getBoolean(param)
                String::class -> param to configRepository.source.get(param.key) as String?
                else -> return Result.Failure(Exception("Unknown type ${type.simpleName}"))
            }
        }.toMap()

        return Result.Success(paramValues)
    }

    fun sendEvent(request: StringResource) {
        // Launched on Main.immediate, so the caller is not blocked while the send waits for a
        // collector.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            LoadConfigContinuation(this@ConfigViewModel, request).invoke()
        }
    }
}
