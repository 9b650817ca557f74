/*
 * Home action fired when the habit of the given board is clicked.
 */
package app.home.model

data class OnHabitClicked(val boardId: String) : HomeAction
