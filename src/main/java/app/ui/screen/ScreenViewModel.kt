/*
 * Holds the screen's state for Compose. On construction it resolves AppPreferences and
 * CalendarService from the Syringe DI container. It then seeds an EvmeVikState from the stored
 * default colour and the default habit and heatmap lists. One-off messages go out through a
 * channel exposed as messageFlow, and the two show/hide methods flip a single flag by copying the
 * state.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.AppPreferences
import app.evmevik.EvmeVikState
import app.calendar.CalendarService
import app.defaults.DefaultHeatmapColors
import app.di.DiContainer
import uitext.UiText as Message
import app.navigation.NavigationState
import app.di.Syringe
import app.defaults.DefaultHabits
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ScreenViewModel(
    val enabled: Boolean,
    isDebugDisabled: Boolean,
) : ViewModel() {

    val calendarService: CalendarService
    val navigationState: MutableState<NavigationState>
    /**
     * A default Channel has rendezvous capacity, so a send suspends until the collector takes the
     * message; receiveAsFlow hands each message to only one collector.
     */
    val messageChannel = Channel<Message>()
    val messageFlow: Flow<Message>
    val uiState: MutableState<EvmeVikState>
    /**
     * Same object as uiState, typed read-only for consumers.
     */
    val uiStateSnapshot: State<EvmeVikState>

    init {
        // Dependencies are looked up in the DI container and cached there on first creation.
        val preferencesContainer = Syringe.container
        // A closed container rejects the lookup, and a missing factory means the type was never
        // registered.
        if (preferencesContainer.isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get ${AppPreferences::class}")
        }
        val preferencesFactory = preferencesContainer.factories[AppPreferences::class]
            ?: throw IllegalStateException(
                "${AppPreferences::class} could not be found in DiContainer, make sure you injected it",
            )
        val preferencesInstances = preferencesContainer.instances
        val cachedPreferences = preferencesInstances[AppPreferences::class]
        val resolvedPreferences: Any
        // On a cache miss the factory is called with the container, and a non-function factory or
        // a null result throws. Only a successful result is cached, so a failed creation is tried
        // again on the next construction.
        if (cachedPreferences == null) {
            resolvedPreferences = (preferencesFactory as? (DiContainer) -> Any?)?.invoke(preferencesContainer)
                ?: throw IllegalStateException("Error creating ${AppPreferences::class} dependency")
            preferencesInstances[AppPreferences::class] = resolvedPreferences
        } else {
            // On a cache hit the stored instance is reused, so later constructions share one
            // AppPreferences.
            resolvedPreferences = cachedPreferences as AppPreferences
        }
        val appPreferences = resolvedPreferences as AppPreferences

        // Same lookup as above, repeated for CalendarService on the same container.
        val serviceContainer = Syringe.container
        if (serviceContainer.isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get ${CalendarService::class}")
        }
        val serviceFactory = serviceContainer.factories[CalendarService::class]
            ?: throw IllegalStateException(
                "${CalendarService::class} could not be found in DiContainer, make sure you injected it",
            )
        val serviceInstances = serviceContainer.instances
        val cachedService = serviceInstances[CalendarService::class]
        val resolvedService: Any
        if (cachedService == null) {
            resolvedService = (serviceFactory as? (DiContainer) -> Any?)?.invoke(serviceContainer)
                ?: throw IllegalStateException("Error creating ${CalendarService::class} dependency")
            serviceInstances[CalendarService::class] = resolvedService
        } else {
            resolvedService = cachedService as CalendarService
        }

        calendarService = resolvedService as CalendarService
        navigationState = mutableStateOf<NavigationState>(NavigationState.Idle)
        messageFlow = messageChannel.receiveAsFlow()
        // Preferences must be resolved first because the initial selected colour comes from
        // defaultHeatMapColor.
        uiState = mutableStateOf(
            EvmeVikState(
                showBackButton = isDebugDisabled,
                showColorWheelBottomSheet = false,
                selectedColor = Color(appPreferences.defaultHeatMapColor),
                colors = DefaultHabits.list.value,
                heatMapValues = DefaultHeatmapColors.values,
            ),
        )
        uiStateSnapshot = uiState
    }

    fun hideColorWheelBottomSheet() {
        // Copying keeps every other field. The write is launched in viewModelScope, so it does not
        // run once the ViewModel has been cleared.
        viewModelScope.launch {
            uiState.value = uiState.value.copy(showColorWheelBottomSheet = false)
        }
    }

    fun showColorWheelBottomSheet() {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(showColorWheelBottomSheet = true)
        }
    }
}
