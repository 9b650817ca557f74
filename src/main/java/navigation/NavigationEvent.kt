package navigation

/**
 * What the activity is asked to do with its navigation stack or outside apps.
 */
sealed interface NavigationEvent {
    data object None : NavigationEvent

    data object NavigateBack : NavigationEvent

    /**
     * Opens [route]; a sub-screen replaces the current screen, so back skips it.
     */
    data class Navigate(val route: Route, val isSubScreen: Boolean = false) : NavigationEvent

    /** Opens an email to support, with device details. */
    data object ContactSupport : NavigationEvent

    data object RequestFeature : NavigationEvent

    data object OpenStore : NavigationEvent
}
