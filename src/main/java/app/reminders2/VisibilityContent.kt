/*
 * Supplies the animated content for the onboarding screen's first and last pages: kind 0 draws
 * OnboardingScreens.firstPage, and any other kind draws lastPage. In each branch a click callback
 * wrapping onEvent is remembered in the composer's slot and passed on together with state. The
 * visibility scope and the incoming changed value are not used.
 */
package app.reminders2

import app.onboarding.ui.OnboardingScreens
import onboarding.OnboardingScreenState
import app.ui.board2.UiEventLambda
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
class VisibilityContent(val state: OnboardingScreenState, val onEvent: (Any) -> Unit, val kind: Int) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(p0: AnimatedVisibilityScope, p1: Composer, p2: Int) {
        // Only 0 is tested, so kind 1 and every other value take the last-page branch.
        when (kind) {
            0 -> {
                val modifier: Modifier = Modifier
                val composerImpl: Composer = p1
                val eventHandler: (Any) -> Unit = onEvent
                // The click lambda is rebuilt when the check on onEvent returns true or the slot
                // holds Composer.Empty.
                val changed: Boolean = composerImpl.changed(eventHandler)
                var clickLambda: Any? = composerImpl.rememberedValue()
                if (changed || clickLambda == Composer.Empty) {
                    clickLambda = UiEventLambda(eventHandler, 2)
                    composerImpl.updateRememberedValue(clickLambda)
                }
                OnboardingScreens.firstPage(6, clickLambda as () -> Unit, composerImpl, modifier, state)
            }
            else -> {
                val composerImpl: Composer = p1
                val eventHandler: (Any) -> Unit = onEvent
                // Follows the same rebuild rule as the first branch, but the wrapper gets 1
                // instead of 2.
                val changed: Boolean = composerImpl.changed(eventHandler)
                var clickLambda: Any? = composerImpl.rememberedValue()
                if (changed || clickLambda == Composer.Empty) {
                    clickLambda = UiEventLambda(eventHandler, 1)
                    composerImpl.updateRememberedValue(clickLambda)
                }
                // lastPage receives both the wrapped callback and the raw onEvent handler.
                OnboardingScreens.lastPage(384, clickLambda as () -> Unit, composerImpl, Modifier, state, eventHandler)
            }
        }
    }
}
