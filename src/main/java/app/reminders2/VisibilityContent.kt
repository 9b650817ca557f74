package app.reminders2

import app.onboarding.ui.OnboardingScreens
import onboarding.OnboardingScreenState
import app.ui.board2.UiEventLambda

/**
 * kind 0 renders the first page; every other value renders the last page.
 */
class VisibilityContent(val state: OnboardingScreenState, val onEvent: Vb.k, val kind: Int) : Vb.o_2 {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier: u0.o_2 = u0.o_2.a
                val composerImpl: i0.s_2 = p1 as i0.s_2
                val eventHandler: Vb.k = onEvent
                // The click lambda is rebuilt when the check on onEvent returns true or the slot
                // holds i0.m_2.a.
                val changed: Boolean = composerImpl.g(eventHandler)
                var clickLambda: Any? = composerImpl.M()
                if (changed || clickLambda == i0.m_2.a) {
                    clickLambda = UiEventLambda(eventHandler, 2)
                    composerImpl.k0(clickLambda)
                }
                OnboardingScreens.firstPage(6, clickLambda as Vb.a_2, composerImpl, modifier, state)
                return Unit
            }
            else -> {
                val composerImpl: i0.s_2 = p1 as i0.s_2
                val eventHandler: Vb.k = onEvent
                val changed: Boolean = composerImpl.g(eventHandler)
                var clickLambda: Any? = composerImpl.M()
                if (changed || clickLambda == i0.m_2.a) {
                    // Kind 1 here versus 2 above gives each page its own UiEventLambda.
                    clickLambda = UiEventLambda(eventHandler, 1)
                    composerImpl.k0(clickLambda)
                }
                OnboardingScreens.lastPage(384, clickLambda as Vb.a_2, composerImpl, u0.o_2.a, state)
                return Unit
            }
        }
    }
}
