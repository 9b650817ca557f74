package app.sync

import app.callbacks.UiEvent
import app.destinations.BoardSource
import app.destinations.IdleState
import app.destinations.NavigateToAction
import app.destinations.NavigateBack
import destinations.BoardEditDestination
import navigation.NavigationEvent

/**
 * Turns a screen's pending navigation request into a [NavigationEvent] for the activity.
 */
class MainNavigationHandler(
    private val onNavigationEvent: (NavigationEvent) -> Unit,
) : (BoardSource) -> Unit {
    override fun invoke(source: BoardSource) {
        when (source) {
            is NavigateToAction -> onNavigationEvent(
                NavigationEvent.Navigate(source.route, isSubScreen = source.finishCurrentScreen),
            )
            IdleState -> Unit
            NavigateBack -> onNavigationEvent(NavigationEvent.NavigateBack)
            BoardEditDestination -> onNavigationEvent(NavigationEvent.OpenStore)
            else -> onNavigationEvent(NavigationEvent.None)
        }
    }

    /** Carries out [source] and, unless it is idle, tells the screen through [uiEvent] that it was handled. */
    fun handle(source: BoardSource, uiEvent: (UiEvent) -> Unit) {
        invoke(source)
        if (source != IdleState) uiEvent(UiEvent.NavigationHandled)
    }
}
