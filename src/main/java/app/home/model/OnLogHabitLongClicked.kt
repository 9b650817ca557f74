/*
 * Home action for a long click on logging the habit of one board.
 */
package app.home.model

data class OnLogHabitLongClicked(val boardId: String) : HomeAction
