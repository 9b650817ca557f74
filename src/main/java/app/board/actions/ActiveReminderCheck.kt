/*
 * Loads and then refreshes the session, fetches boards, and checks whether any visible habit has
 * an active reminder.
 */
package app.board.actions

public suspend fun ActiveReminderCheck(viewModel: HomeViewModel) {
    viewModel.sessionManager.loadSession()
    viewModel.sessionManager.refreshSession()
    val data = viewModel.boardsProvider.getBoards()
    data.visibleHabits.any { habit ->
        habit.reminders.any { it.active }
    }
}
