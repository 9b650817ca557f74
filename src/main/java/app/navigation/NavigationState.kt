package app.navigation

/**
 * A navigation request that a view model holds until the screen's [Navigator] has acted on it.
 */
sealed class NavigationState {
    /** Nothing to do. */
    data object Idle : NavigationState()

    /** Close the current screen. */
    data object Back : NavigationState()

    /** Open the home screen in place of the current screen. */
    data object Home : NavigationState()
}
