package app.board.actions

import app.home.model.HomeAction
import homestate.SettingsClickedMarker
import homestate.TopBarMarker

/**
 * A click handler that sends the home action of [kind] to [onEvent]: 0 is the top bar's update
 * action, 1 opens the settings.
 */
@Suppress("UNCHECKED_CAST")
class BoardCallback(private val onEvent: Function1<*, *>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val action: HomeAction = when (kind) {
            0 -> TopBarMarker
            else -> SettingsClickedMarker
        }
        (onEvent as (HomeAction) -> Unit).invoke(action)
    }
}
