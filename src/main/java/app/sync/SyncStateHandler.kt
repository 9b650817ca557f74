/*
 * Reacts to sync state changes by logging each state and sending its name to analytics. Syncing,
 * Finished and Failed then update the view model's isSyncing flag, and Finished or Failed also
 * post a message to the event channel.
 */
package app.sync

import uitext.StringResource as ResourceText
import app.event.SyncStateChangedEvent
import app.board.actions.logEvent
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import app.sync.state.SyncState
import kotlinx.coroutines.launch

internal class SyncStateHandler(
    private val viewModel: WidgetViewModel,
) {
    fun handle(state: SyncState) {
        AppLogger.log("sync data state changed to=$state")
        viewModel.analytics.logEvent(
            SyncStateChangedEvent(
                when (state) {
                    is SyncState.Failed -> "Failed"
                    SyncState.Finished -> "Finished"
                    SyncState.Idle -> "Idle"
                    SyncState.Ignored -> "Ignored"
                    SyncState.Syncing -> "Syncing"
                }
            )
        )
        // Idle and Ignored stop after logging and leave isSyncing as it was.
        if (state == SyncState.Idle || state == SyncState.Ignored) return
        if (state == SyncState.Syncing) {
            viewModel.isSyncing.value = true
        } else if (state == SyncState.Finished) {
            viewModel.isSyncing.value = false
            // Because send suspends, it runs in a coroutine on viewModelScope while handle returns
            // at once.
            viewModel.viewModelScope.launch {
                viewModel.eventChannel.send(ResourceText(2131821252, emptyList()))
            }
        } else {
            viewModel.isSyncing.value = false
            viewModel.viewModelScope.launch {
                // Only Failed reaches this branch, so the cast holds, and the failure's own
                // message is sent.
                viewModel.eventChannel.send((state as SyncState.Failed).message)
            }
        }
    }
}
