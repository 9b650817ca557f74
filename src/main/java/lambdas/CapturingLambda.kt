package lambdas

import app.board.BoardViewModel
import app.destinations.LinkNfcCardRoute
import app.di.DiContainer

/**
 * Makes a screen's view model from what the route captured; [kind] 24: the card-link form for
 * the route's card, over the activity's NFC service.
 */
class CapturingLambda(val kind: Int, val route: Any?, val container: DiContainer) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> BoardViewModel((route as LinkNfcCardRoute).cardId, container.get())
    }
}
