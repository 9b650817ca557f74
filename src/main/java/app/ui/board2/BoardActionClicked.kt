/*
 * Carries the board action picked from the dropdown as a BoardUiEvent.
 */
package app.ui.board2

import board.BoardAction

data class BoardActionClicked(
    val type: BoardAction,
) : BoardUiEvent
