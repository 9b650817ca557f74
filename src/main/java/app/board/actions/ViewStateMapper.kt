/*
 * Serves as a one-argument function object. One mode only signals completion to the view model;
 * the other derives a new HomeState from the launch count and the stored preferences.
 */
package app.board.actions

import app.di.Syringe
import app.home.model.HomeState

// Mode 0 reacts to a finished job; any other mode maps the current home state.
class ViewStateMapper(
    private val viewModel: HomeViewModel,
    private val mode: Int,
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        return when (mode) {
            0 -> {
                viewModel.onCompletion()
                Unit
            }
            else -> {
                // The cast throws if any argument other than a HomeState reaches a nonzero mode.
                val state = arg as HomeState
                // The backup dialog needs the launch count to be strictly above the threshold;
                // with a threshold of 5, it first shows on launch 6.
                state.copy(
                    showBackupFileDialog = viewModel.launchCount.value > Syringe.app.launchCountThreshold,
                    boardsViewStyle = viewModel.preferences.boardsViewStyle,
                    showSessionReminder = !viewModel.preferencesHolder.preferences.sessionReminderDismissed,
                )
            }
        }
    }
}
