/*
 * Builds the NavHost graph that maps each typed route class to its screen. One
 * MainNavigationHandler, which wraps onNavigationEvent, is shared by most destinations, while a
 * few take the raw callback directly. Routes with arguments decode them from their back-stack
 * entry with toRoute, and the feedback and NFC screens reach their services through the hosting
 * MainActivity.
 */
package navigation

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrivia.habittracker.mainActivity.MainActivity
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import androidx.lifecycle.viewmodel.compose.viewModel
import app.destinations.ArchivedBoardsDestination
import app.destinations.BoardAnalyticsRoute
import app.quabevik.BoardAnalyticsRouteContent
import app.destinations.EvmeVikDestination
import app.destinations.FeatureRequestsDestination
import app.destinations.FeedbackDestination
import app.destinations.HabitEditorRoute
import app.destinations.HabitViewRoute
import app.destinations.HomeDestination
import app.destinations.NavigateBack
import app.destinations.NorriRexDestination
import app.nfc.ui.NorriRexRoute
import app.destinations.NfcCardsDestination
import app.destinations.LinkNfcCardRoute
import app.config2.NfcScreenLambda
import androidx.compose.runtime.currentComposer
import app.destinations.OnboardingDestination
import app.destinations.RateUsDestination
import app.destinations.SettingsDestination
import app.destinations.UiPreferencesDestination
import app.destinations.DevConfigsDestination
import config.ConfigRoute
import app.board.screen.DashboardRoute
import app.config2.SettingsScreenLambda
import app.compose.lambdas.feedbackForm
import app.feed.PostFeedScreen
import app.home.HomeRouteContent
import app.rating.RatingViewModel
import app.rating.ShowRatingScreen
import app.reminders2.OnboardingRouteContent
import app.sync.MainNavigationHandler
import app.ui.form.BoardEditRouteContent
import app.ui.screen.EvmeVikRouteContent
import habit.HabitScreen

/**
 * The app's navigation graph: one destination per route whose screen is in the app.
 */
@Composable
fun HabitTrackerNavigation(
    navController: NavHostController,
    startDestination: Route,
    onNavigationEvent: (NavigationEvent) -> Unit,
) {
    // The handler is remembered per callback, so recompositions reuse it and a new callback gets a
    // new handler.
    val navigationHandler = remember(onNavigationEvent) { MainNavigationHandler(onNavigationEvent) }
    // startDestination picks the first screen; the others are reached through navController.
    NavHost(navController = navController, startDestination = startDestination) {
        // Onboarding takes no route arguments, only the shared handler.
        composable<OnboardingDestination> {
            OnboardingRouteContent(navigationHandler)
        }
        composable<HomeDestination> { entry ->
            HomeRouteContent(navigationHandler, entry.toRoute<HomeDestination>().requestAppReview)
        }
        // The whole decoded route goes in, with the raw callback instead of the handler.
        composable<EvmeVikDestination> { entry ->
            EvmeVikRouteContent(entry.toRoute<EvmeVikDestination>(), onNavigationEvent)
        }
        // Only the board id is taken from the route; the handler drives navigation onward.
        composable<HabitViewRoute> { entry ->
            HabitScreen(entry.toRoute<HabitViewRoute>().boardID, navigationHandler)
        }
        // The editor gets the full route and the raw callback, as the destination above does.
        composable<HabitEditorRoute> { entry ->
            BoardEditRouteContent(entry.toRoute<HabitEditorRoute>(), onNavigationEvent)
        }
        // The settings destination shows DashboardRoute, which gets both the handler and the raw
        // callback.
        composable<SettingsDestination> {
            DashboardRoute(navigationHandler, onNavigationEvent)
        }
        composable<UiPreferencesDestination> {
            // The screen lambda is remembered per handler and invoked as a composable with the
            // current composer; this destination creates it with 0, the archived boards
            // destination with 1.
            remember(navigationHandler) { SettingsScreenLambda(navigationHandler, 0) }(this, it, currentComposer, 0)
        }
        composable<DevConfigsDestination> {
            ConfigRoute(navigationHandler)
        }
        composable<RateUsDestination> {
            // viewModel scopes the RatingViewModel to this back-stack entry, so it outlives
            // recompositions.
            val viewModel: RatingViewModel = viewModel { RatingViewModel() }
            ShowRatingScreen(viewModel.uiState.value, viewModel::uiEvent, navigationHandler)
        }
        composable<BoardAnalyticsRoute> { entry ->
            BoardAnalyticsRouteContent(entry.toRoute<BoardAnalyticsRoute>(), navigationHandler)
        }
        composable<ArchivedBoardsDestination> {
            // The same lambda class as the UI preferences destination, created with 1.
            remember(navigationHandler) { SettingsScreenLambda(navigationHandler, 1) }(this, it, currentComposer, 0)
        }
        composable<FeatureRequestsDestination> {
            // Back from the feed sends NavigateBack through the shared handler.
            PostFeedScreen({ navigationHandler(NavigateBack) }, null)
        }
        composable<FeedbackDestination> {
            // The form's feedback goes to the activity's feedback service.
            val activity = LocalActivity.current as MainActivity
            // Safe drawing padding keeps the form clear of system bars and cutouts, with a further
            // 24 dp margin.
            feedbackForm({ activity.feedbackService().sendFeedback(it) }, Modifier.safeDrawingPadding().padding(24.dp))
        }
        composable<NorriRexDestination> {
            NorriRexRoute(navigationHandler)
        }
        // The graph must be hosted by MainActivity; the cast fails in any other activity.
        composable<NfcCardsDestination> { entry ->
            val services = (LocalActivity.current as MainActivity).activityServices()
            // The lambda is remembered per activity services object and created with 0 here.
            remember(services) { NfcScreenLambda(services, navigationHandler, 0) }(this, entry, currentComposer, 0)
        }
        composable<LinkNfcCardRoute> { entry ->
            val services = (LocalActivity.current as MainActivity).activityServices()
            // The same lambda class as the NFC cards destination, created with 1 and given this
            // entry.
            remember(services) { NfcScreenLambda(services, navigationHandler, 1) }(this, entry, currentComposer, 0)
        }
    }
}
