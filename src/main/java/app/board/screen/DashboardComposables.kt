/*
 * Builds the dashboard screen as a Material 3 Scaffold whose top bar and content both receive the
 * state and the uiEvent callback, so each user action leaves as a DashboardEvent. Side effects are
 * tied to composition: Init is sent on entry, each new navigationState goes to the router with
 * uiEvent, and system back becomes a Back event. A single enterAlways scroll behavior is shared by
 * the Scaffold's nested scroll and the top bar.
 */
package app.board.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import app.dashboard.state.DashboardEvent
import app.dashboard.state.DashboardState
import app.destinations.NavigationState
import app.messages.MessageHandler
import app.routing.Router
import app.text.UiText
import app.theme.appDimensions
import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(
    modifier: Modifier = Modifier,
    state: DashboardState,
    navigationState: NavigationState,
    messageFlow: Flow<UiText>,
    uiEvent: (DashboardEvent) -> Unit,
    router: Router
) {
    // toolbarHeight adds sectionSpacing to screenPadding, while resolvedHeight is screenPadding
    // alone; both go to the content unchanged.
    val toolbarHeight = appDimensions().screenPadding + appDimensions().sectionSpacing
    val resolvedHeight = appDimensions().screenPadding
    // With enterAlways, the bar collapses while content scrolls up and comes back as soon as
    // scrolling reverses.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val context = LocalContext.current
    // This is read again on every recomposition, not cached.
    val versionName = context.packageManager.getPackageInfo(context.packageName, 128).versionName
    MessageHandler(messageFlow)
    // Keyed on Unit, this runs once each time the screen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) {
        uiEvent(DashboardEvent.Init)
    }
    // A new navigationState value cancels the running effect and starts a new one; an equal value
    // does not restart it.
    LaunchedEffect(navigationState) {
        router.navigate(navigationState, uiEvent)
    }
    // While this handler is composed, system back does not pop the screen by default and only
    // sends Back.
    BackHandler {
        uiEvent(DashboardEvent.Back)
    }
    // The nestedScroll connection must sit on the Scaffold so that scrolling in the content
    // reaches scrollBehavior and moves the top bar.
    Scaffold(
        modifier = modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .navigationBarsPadding()
            .imePadding(),
        topBar = {
            DashboardTopBar(state, scrollBehavior, uiEvent)
        },
        content = { contentPadding ->
            DashboardContent(
                contentPadding,
                resolvedHeight,
                toolbarHeight,
                state,
                uiEvent,
                versionName
            )
        }
    )
}

/**
 * The bar only collapses if scrollBehavior is the same instance that is attached through
 * nestedScroll on the scrolling container.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionButtonBar(
    showNavigationIcon: Boolean,
    scrollBehavior: TopAppBarScrollBehavior,
    onNavigationClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    TopAppBar(
        title = { DashboardTitle() },
        modifier = modifier,
        navigationIcon = { DashboardNavigationIcon(onNavigationClick, showNavigationIcon) },
        scrollBehavior = scrollBehavior
    )
}
