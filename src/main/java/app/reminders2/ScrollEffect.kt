package app.reminders2

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onboarding.OnboardingScreenState

/**
 * Effect of the onboarding screen: moves the pager to the state's current page, in the screen's
 * own scope.
 */
class ScrollEffect(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val state: OnboardingScreenState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope.launch { ScrollToPageCoroutine(pagerState, state) }
    }
}
