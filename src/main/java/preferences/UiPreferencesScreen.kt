/*
 * Adapts the settings graph's call to the appearance screen so it reaches boardscreen.BoardScreen.
 * It runs BoardScreen inside the given composer through callComposable. State, navigation state,
 * messages, the event callback and the handler pass through unchanged. The changed flags are not
 * passed on.
 */
package preferences

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.callComposable
import app.destinations.BoardSource
import app.sync.MainNavigationHandler
import boardscreen.BoardScreen
import boardscreen.BoardUiEvent
import kotlinx.coroutines.flow.Flow
import preferences.state.UiPreferencesState
import uitext.UiText

/** The appearance screen as the settings graph calls it: `boardscreen.BoardScreen` with its arguments. */
@Suppress("UNUSED_PARAMETER")
fun UiPreferencesScreen(
    modifier: Modifier?,
    state: UiPreferencesState,
    navigationState: BoardSource,
    messageFlow: Flow<UiText>,
    uiEvent: (BoardUiEvent) -> Unit,
    navigationHandler: MainNavigationHandler?,
    composer: Composer,
    changed: Int,
) = callComposable(composer) {
    // A null modifier becomes the empty Modifier, and the modifier moves to the first argument.
    BoardScreen(modifier ?: Modifier, state, navigationState, messageFlow, uiEvent, navigationHandler)
}
