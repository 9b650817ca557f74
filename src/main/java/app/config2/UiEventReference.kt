package app.config2

import app.board.BoardViewModel
import app.board.uiEvent
import app.nfc.NfcCardsUiEvent
import app.nfc.NfcViewModel

/**
 * A screen's event handler as a function value: [receiver]'s method [name]; [kind] 2 is the cards
 * list's `event`, 3 the card-link form's `uiEvent`, 5 the appearance screen's `onEvent`, 6 the archived
 * boards' `uiEvent`.
 */
class UiEventReference(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            2 -> (receiver as NfcViewModel).event(event as NfcCardsUiEvent)
            5 -> (receiver as boardscreen.BoardViewModel).onEvent(event as boardscreen.BoardUiEvent)
            6 -> (receiver as app.board.actions2.BoardListViewModel).uiEvent(event as app.boards.state.BoardsAction)
            else -> (receiver as BoardViewModel).uiEvent(event)
        }
    }
}

/** The card-link form's state, navigation and messages under the names its route reads. */
val BoardViewModel.uiState get() = publicState
val BoardViewModel.sharedState get() = effects
val BoardViewModel.screenEvents get() = eventFlow
