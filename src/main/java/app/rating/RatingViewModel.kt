/*
 * Backs the rating screen. When it is constructed, it resolves a tracking service and app
 * preferences from the Syringe container, starts uiState at IdleState, and marks the review prompt
 * as shown. Each RateClicked or DismissAction event is turned into an analytics event, and then
 * uiState is set to NavigateBack. NavigationHandled instead launches a coroutine and returns
 * without touching uiState here. Construction throws IllegalStateException if the container is
 * closed, if a factory is missing, or if creating a dependency fails.
 */
package app.rating

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.UiEvent
import app.event.RateSubmitted
import app.event.RateUsCancelClicked
import app.event.RateUsDismiss
import app.analytics.PodTracking
import app.destinations.BoardSource
import app.destinations.IdleState
import app.destinations.NavigateBack
import app.di.DiContainer
import app.preferences.AppPreferences
import app.di.Syringe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ViewModel for the rating screen; marks the rating prompt as displayed when created.
 */
class RatingViewModel : ViewModel() {
    /**
     * Receives every tracked event; it is assigned once, in init.
     */
    val repository: PodTracking

    @JvmField
    val uiState: MutableState<BoardSource>

    init {
        val container = Syringe.container
        if (container.isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get ${PodTracking::class}")
        }
        // A factory must be registered even when an instance is already cached, because this check
        // runs first.
        val trackerFactory = container.factories[PodTracking::class]
            ?: throw IllegalStateException(
                "${PodTracking::class} could not be found in DiContainer, make sure you injected it"
            )
        // A cached instance is reused; otherwise the factory is invoked with the container and the
        // result is cached for later lookups. If the factory is not a one-argument function or
        // returns null, the exception is thrown.
        val tracker = (container.instances[PodTracking::class] ?: run {
            @Suppress("UNCHECKED_CAST")
            val created = (trackerFactory as? (DiContainer) -> Any?)?.invoke(container)
                ?: throw IllegalStateException("Error creating ${PodTracking::class} dependency")
            container.instances[PodTracking::class] = created
            created
        }) as PodTracking

        val preferencesContainer = Syringe.container
        if (preferencesContainer.isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get ${AppPreferences::class}")
        }
        val preferencesFactory = preferencesContainer.factories[AppPreferences::class]
            ?: throw IllegalStateException(
                "${AppPreferences::class} could not be found in DiContainer, make sure you injected it"
            )
        // Same lookup and caching as for the tracker, keyed by AppPreferences.
        val preferences = (preferencesContainer.instances[AppPreferences::class] ?: run {
            @Suppress("UNCHECKED_CAST")
            val created = (preferencesFactory as? (DiContainer) -> Any?)?.invoke(preferencesContainer)
                ?: throw IllegalStateException("Error creating ${AppPreferences::class} dependency")
            preferencesContainer.instances[AppPreferences::class] = created
            created
        }) as AppPreferences

        repository = tracker
        uiState = mutableStateOf(IdleState)
        // Set when the view model is created, so the prompt counts as shown whether or not the
        // user rates.
        preferences.didRequestAppReviewDuringOnboarding = true
    }

    /**
     * A submitted rating (1..5 stars) is tracked with its comment; 0 stars is the card's dismissal.
     * Either way the screen closes.
     */
    fun uiEvent(event: UiEvent) {
        // For example, RateClicked(4, "ok") tracks RateSubmitted(4, "ok"), while a RateClicked
        // with 0 stars tracks RateUsDismiss.
        when (event) {
            is RateClicked -> repository.trackEvent(
                if (event.stars > 0) RateSubmitted(event.stars, event.comment) else RateUsDismiss.instance,
            )
            DismissAction.instance -> repository.trackEvent(RateUsCancelClicked.instance)
            // Returns early, so this branch never sets NavigateBack.
            UiEvent.NavigationHandled -> {
                @Suppress("UNCHECKED_CAST")
                viewModelScope.launch(block = StateValueUpdater(this, null) as suspend CoroutineScope.() -> Unit)
                return
            }
            else -> return
        }
        uiState.value = NavigateBack
    }
}
