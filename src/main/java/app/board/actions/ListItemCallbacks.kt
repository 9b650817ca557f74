package app.board.actions

import app.boards.state.BoardsAction
import app.boards.state.ToggleBoard
import app.habit.editor.HabitEditorAction
import app.habit.editor.HabitUnit
import app.habit.editor.OnUnitSelected
import com.evrivia.domain.models.Board

/** An archived row's selection change (kind 2, the one the list builds): sends [ToggleBoard] for [board]. */
class ReminderItemsLambda(
    private val kind: Int,
    private val uiEvent: (BoardsAction) -> Unit,
    private val board: Board,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) = uiEvent(ToggleBoard(board, selected))
}

/** A unit row's tap (kind 3, the one the unit list builds): sends [OnUnitSelected] with the unit's symbol. */
class CollectReminderEffect(
    private val kind: Int,
    private val uiEvent: (HabitEditorAction) -> Unit,
    private val unit: HabitUnit,
) : () -> Unit {
    override fun invoke() = uiEvent(OnUnitSelected(unit.symbol))
}
