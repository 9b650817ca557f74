package app.home

import androidx.compose.runtime.Composable
import app.sync.MainNavigationHandler
import home.HomeScreen

/**
 * The home destination: the board list and its actions; [requestAppReview] is the route's.
 */
@Composable
fun HomeRouteContent(navigationHandler: MainNavigationHandler, requestAppReview: Boolean = false) {
    HomeScreen(navigationHandler, requestAppReview)
}
