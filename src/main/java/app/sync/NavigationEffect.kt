package app.sync

import app.destinations.BoardSource
import app.destinations.IdleState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Effect of a screen: hands the screen's pending navigation request to the activity's
 * navigation handler once per request.
 */
class NavigationEffect(
    private val handler: MainNavigationHandler?,
    private val navigationState: BoardSource,
    private val uiEvent: (Any) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (navigationState != IdleState) {
            handler?.invoke(navigationState)
        }
    }
}
