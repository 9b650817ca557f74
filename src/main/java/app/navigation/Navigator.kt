package app.navigation

import app.callbacks.UiEvent

/**
 * Carries out a screen's [NavigationState] and reports back through [uiEvent] once it has.
 */
fun interface Navigator {
    fun navigate(state: NavigationState, uiEvent: (UiEvent) -> Unit)
}
