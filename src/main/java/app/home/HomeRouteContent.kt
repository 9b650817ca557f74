package app.home

import androidx.compose.runtime.Composable
import app.sync.MainNavigationHandler
import home.HomeScreen

/**
 * The home destination: the board list and its actions.
 */
@Composable
fun HomeRouteContent(navigationHandler: MainNavigationHandler) {
    HomeScreen(navigationHandler)
}
