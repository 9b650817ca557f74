package linknfc

import androidx.compose.runtime.Composer
import app.board.BoardScreen

import app.destinations.BoardSource
import app.sync.MainNavigationHandler
import kotlinx.coroutines.flow.Flow
import nfc.link.LinkNfcCardState

/** The card-link form's view model under the name its route reads. */
typealias LinkNfcCardViewModel = app.board.BoardViewModel

/** The card-link form ([BoardScreen]). */
fun LinkNfcCardScreen(
    state: LinkNfcCardState,
    navigationState: BoardSource,
    messageFlow: Flow<*>,
    uiEvent: (Any?) -> Unit,
    mainNavigationHandler: MainNavigationHandler?,
    modifier: androidx.compose.ui.Modifier?,
    composer: Composer,
    changed: Int,
) = BoardScreen(state, navigationState, messageFlow, uiEvent, mainNavigationHandler, modifier, composer, changed)
