package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.callbacks.UiEvent
import app.destinations.EvmeVikDestination
import app.destinations.HomeDestination
import app.navigation.NavigationState
import app.navigation.Navigator
import navigation.NavigationEvent

/**
 * The board creator destination: its view model, built from the route's arguments, and the
 * screen. Leaving goes back, or, for a creator opened with openHomeOnSave, to the home screen in
 * its place.
 */
@Composable
fun EvmeVikRouteContent(
    route: EvmeVikDestination,
    onNavigationEvent: (NavigationEvent) -> Unit,
) {
    val viewModel = viewModel { ScreenViewModel(route.openHomeOnSave, route.showBackButton) }
    val navigator = remember(onNavigationEvent) { RouteNavigator(onNavigationEvent) }
    EvmeVikScreen(
        state = viewModel.uiStateSnapshot.value,
        navigationState = viewModel.navigationState.value,
        messageFlow = viewModel.messageFlow,
        uiEvent = viewModel::onUiEvent,
        navigator = navigator,
    )
}

/**
 * Turns the creator's [NavigationState] into the activity's [NavigationEvent]s and reports each
 * request as handled.
 */
class RouteNavigator(private val onNavigationEvent: (NavigationEvent) -> Unit) : Navigator {
    override fun navigate(state: NavigationState, uiEvent: (UiEvent) -> Unit) {
        val event = when (state) {
            NavigationState.Idle -> return
            NavigationState.Back -> NavigationEvent.NavigateBack
            NavigationState.Home -> NavigationEvent.Navigate(HomeDestination(), isSubScreen = true)
        }
        onNavigationEvent(event)
        uiEvent(UiEvent.NavigationHandled)
    }
}
