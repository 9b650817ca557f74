/*
 * Draws the statistics screen: a scaffold whose top bar holds a back arrow, with content laid out
 * in 5 columns on wide screens or 3 otherwise. User actions and finished navigation go out only
 * through the uiEvent callback. Navigation itself is driven by the navigationState passed in, so
 * the screen keeps no state of its own apart from the top-bar scroll behavior.
 */
package app.quabevik

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.activity.compose.BackHandler as BackPressHandler
import kotlinx.coroutines.flow.SharedFlow
import layout.isWideScreen
import messages.ObserveMessages
import androidx.compose.foundation.layout.navigationBarsPadding as applyInsets
import androidx.compose.foundation.layout.fillMaxSize as fillScreen
import app.destinations.BoardSource as NavigationState
import app.sync.MainNavigationHandler as Navigator
import statscreen.QuabeVikState
import app.graph.LogSource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuabeVikTopBar(scrollBehavior: TopAppBarScrollBehavior, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // The same scroll behavior object is also handed to QuabeVikContent in QuabeVikScreen, so the
    // bar and the content share it.
    TopAppBar(
        title = { Text(text = "Statistics") },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuabeVikScreen(
    modifier: Modifier = Modifier,
    state: QuabeVikState,
    graphs: LogSource,
    navigationState: NavigationState,
    messageFlow: SharedFlow<String>,
    uiEvent: (QuabeVikEvent) -> Unit,
    navigator: Navigator?,
) {
    // Wider layouts show more columns
    val columns = if (isWideScreen()) 5 else 3
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    ObserveMessages(messageFlow)
    // This is keyed on navigationState, so it reruns each time a new destination arrives. With a
    // null navigator nothing moves, but NavigationHandled is still sent, which lets the caller
    // clear the request.
    LaunchedEffect(navigationState) {
        navigator?.navigate(navigationState)
        uiEvent(QuabeVikEvent.NavigationHandled)
    }
    // System back goes through the same NavigateBack event as the top-bar arrow, so both take one
    // path.
    BackPressHandler { uiEvent(QuabeVikEvent.NavigateBack) }
    Scaffold(
        modifier = modifier.fillScreen().applyInsets(),
        topBar = {
            QuabeVikTopBar(scrollBehavior, onBack = { uiEvent(QuabeVikEvent.NavigateBack) })
        },
    ) { padding ->
        QuabeVikContent(padding, columns, scrollBehavior, state, uiEvent, graphs)
    }
}
