package app.module

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.habit.ui.boardItem
import com.evrivia.domain.models.Board

/**
 * An archived board's row as `BoardListLambda` calls it: the first commit's [boardItem] in its archived
 * form (archive icon, error tint when selected); a tap asks to select it, or to deselect it when [selected].
 */
@Composable
fun BoardItem(board: Board, selected: Boolean, onSelect: (Boolean) -> Unit, modifier: Modifier?) =
    boardItem(board, selected, { onSelect(!selected) }, true)
