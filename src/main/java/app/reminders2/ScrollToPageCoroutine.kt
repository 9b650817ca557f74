package app.reminders2

import onboarding.OnboardingScreenState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToPageCoroutine(pagerState: PagerState, state: OnboardingScreenState) {
    // currentPage is read once, so a later page change is applied only by a new call.
    val page = state.currentPage
    val animationSpec: TweenSpec<Float> = tween(500)
    // Animated scroll to the page; mask 2 leaves the page offset fraction at its default
    pagerState.animateScrollToPage(page, animationSpec = animationSpec)
}
