package app.ui.board2

import onboarding.BackClicked
import onboarding.FinishClicked
import onboarding.GetStartedClicked
import onboarding.NextClicked

/**
 * A click that sends one fixed event to [uiEvent]; [kind] picks the event.
 */
class UiEventLambda(
    private val uiEvent: (Any) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val event: Any = when (kind) {
            1 -> FinishClicked
            2 -> GetStartedClicked
            3, 5 -> BackClicked
            4 -> NextClicked
            else -> throw IllegalArgumentException("unknown event kind $kind")
        }
        uiEvent(event)
    }
}
