/*
 * Renders the board appearance settings screen as a scaffold with a top bar and one list item of
 * selectors, and keeps no state of its own. Each selector reads one field of UiPreferencesState
 * and wraps the user's pick in a preference event passed to uiEvent, so a choice appears only once
 * the caller supplies a new state. Back requests from the top bar arrow and from the system back
 * gesture both become BoardUiEvent.NavigateBack. Navigation requests come in as navigationState,
 * and a LaunchedEffect passes each new value to handleNavigation together with the handler and
 * uiEvent.
 */
package boardscreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.sync.MainNavigationHandler
import common.CollectMessages
import app.destinations.BoardSource
import preferences.state.BoardsViewStyleSelected
import preferences.state.FirstDayOfWeekSelected
import preferences.state.HourFormatSelected
import preferences.state.SeedColorSelected
import preferences.state.SystemThemeSelected
import preferences.state.UiPreferencesState
import androidx.compose.foundation.layout.fillMaxSize
import kotlinx.coroutines.flow.Flow
import renmerio.BoardTypeSelector
import renmerio.DaySelector
import renmerio.HourFormatSelector
import renmerio.ThemeSelector
import uitext.UiText

// Top bar with a back navigation icon
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BoardTopBar(
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    TopAppBar(
        title = { Text("Board") },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

// Board screen
@Composable
fun BoardScreen(
    modifier: Modifier = Modifier,
    state: UiPreferencesState,
    navigationState: BoardSource,
    messageFlow: Flow<UiText>,
    uiEvent: (BoardUiEvent) -> Unit,
    navigationHandler: MainNavigationHandler?,
) {
    // Handle messages
    CollectMessages(messageFlow)

    // Navigation
    LaunchedEffect(navigationState) {
        // The effect restarts only when navigationState changes to an unequal value, so the same
        // value set twice in a row does not run it again; navigationHandler may be null and is
        // passed on as is.
        handleNavigation(navigationHandler, navigationState, uiEvent)
    }

    // System back goes through the screen's event handler
    BackHandler {
        // While this screen is composed, system back is intercepted and sent as an event instead
        // of popping directly, matching what the top bar arrow sends.
        uiEvent(BoardUiEvent.NavigateBack)
    }

    // Main Board Screen
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            BoardTopBar(onBack = { uiEvent(BoardUiEvent.NavigateBack) })
        },
    ) { paddingValues ->
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(paddingValues)) {
            item {
                // The selectors below form the trailing content of this section and appear in the
                // order written.
                ComposeQuadrantSettings(
                    withDivider = false,
                    title = "Board",
                    subtitle = "Configure how your Board will look",
                    textAlign = TextAlign.Start,
                ) {
                    // Each selector gets its current value from state and a callback that wraps
                    // the picked value in its own event type, all routed through the same uiEvent.
                    ThemeSelector(state.systemTheme, { uiEvent(SystemThemeSelected(it)) })
                    SeedColorSelector(state.seedColor, { uiEvent(SeedColorSelected(it)) })
                    DaySelector(state.firstDayOfTheWeek, { uiEvent(FirstDayOfWeekSelected(it)) })
                    HourFormatSelector(state.hourFormat, { uiEvent(HourFormatSelected(it)) })
                    BoardTypeSelector(state.boardsViewStyle, { uiEvent(BoardsViewStyleSelected(it)) })
                }
            }
        }
    }
}
