package app.boards.state

import com.evrivia.domain.models.Board

/**
 * Action giving one board and whether it is now selected.
 */
data class ToggleBoard(val habit: Board, val isSelected: Boolean) : BoardsAction
