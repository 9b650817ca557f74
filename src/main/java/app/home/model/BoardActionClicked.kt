/*
 * Home action carrying a board action chosen for the board with this id.
 */
package app.home.model

import board.BoardAction

data class BoardActionClicked(val boardId: String, val action: BoardAction) : HomeAction
