package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.destinations.HomeDestination
import app.destinations.OnboardingDestination
import app.home.HomeRouteContent
import app.reminders2.OnboardingRouteContent
import app.sync.MainNavigationHandler

/**
 * The app's navigation graph: one destination per route whose screen is in the app.
 */
@Composable
fun HabitTrackerNavigation(
    navController: NavHostController,
    startDestination: Route,
    onNavigationEvent: (NavigationEvent) -> Unit,
) {
    val navigationHandler = remember(onNavigationEvent) { MainNavigationHandler(onNavigationEvent) }
    NavHost(navController = navController, startDestination = startDestination) {
        composable<OnboardingDestination> {
            OnboardingRouteContent(navigationHandler)
        }
        composable<HomeDestination> {
            HomeRouteContent(navigationHandler)
        }
    }
}
