/*
 * Asks the installation checker's delegate to check the board for the selected month timestamp. If
 * the month's filtered logs have not been built yet, it only logs a message.
 */
package app.board2

import logging.AppLogger

class RefreshStatistics(private val viewModel: HabitViewModel) {

    suspend operator fun invoke() {
        if (viewModel.logsFilteredByMonth == null) {
            AppLogger.log("HabitViewModel: logsFilteredByMonth not initialized!"); return
        }

        val checker = viewModel.installationChecker.delegate
        val habitId = viewModel.boardId
        val selectedMonthTimestamp =viewModel.viewState.value.monthTimestamp

        checker.checkInstalled(habitId,selectedMonthTimestamp)
    }
}
