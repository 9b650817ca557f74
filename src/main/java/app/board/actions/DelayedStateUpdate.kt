/*
 * Sends a message built from the given string resource, then hides the failed-to-load habit
 * dialog.
 */
package app.board.actions

import uitext.StringResource

suspend fun DelayedStateUpdate(viewModel: HomeViewModel, messageRes: Int) {
    viewModel.messageChannel.send(StringResource(messageRes))
    viewModel.state.value = viewModel.state.value.copy(
        showFailedToLoadHabitDialog = false,
    )
}
