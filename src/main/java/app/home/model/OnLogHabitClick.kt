/*
 * Home action asking to log the habit of the board with this id.
 */
package app.home.model

data class OnLogHabitClick(val boardId: String) : HomeAction
