/*
 * Sends the given message into the view model's effects channel, suspending as send requires.
 */
package app.board.actions2

import app.ui.text.StringResourceText

class SendReminderAction(
    private val viewModel: BoardListViewModel,
    private val message: StringResourceText,
) {
    suspend fun run() {
        viewModel._effects.send(message)
    }
}
