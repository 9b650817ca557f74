package app.reminders2

import onboarding.OnboardingScreenState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun ScrollToPageCoroutine(pagerState: H.b_2, state: OnboardingScreenState) {
    // currentPage is read once, so a later page change is applied only by a new call.
    val page = state.currentPage
    val animationSpec: t.J0_2 = t.e.r(500, 6, null)
    // Animated scroll to the page; mask 2 leaves the page offset fraction at its default
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        H.F_2.g(pagerState, page, animationSpec, continuation, 2)
    }
}
