/*
 * Launches a viewModelScope coroutine that sends the given event to messageChannel without
 * blocking the caller.
 */
package app.board.screen

import androidx.lifecycle.viewModelScope
import app.text.UiText as StatEvent
import kotlinx.coroutines.launch

fun EventCollector(viewModel: DashboardViewModel, event: StatEvent) {
    viewModel.viewModelScope.launch {
        viewModel.messageChannel.send(event)
    }
}
