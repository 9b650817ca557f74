package app.boards.state

/**
 * What the archived boards screen asks of its view model.
 */
sealed interface BoardsAction

/** Leaves the archived boards screen. */
data object CloseArchivedBoards : BoardsAction

/** Asks to confirm deleting the selected boards. */
data object OpenDeleteDialog : BoardsAction

/** Closes the delete confirmation without deleting. */
data object CloseDeleteDialog : BoardsAction

/** The screen acted on the view model's navigation request. */
data object ActionHandled : BoardsAction
