package app.board.ui2

import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import com.evrivia.domain.models.Board

/** Recomposes a board row of the widget with the arguments it was called with. */
class BoardItemRestartLambda(
    private val board: Board,
    private val sizeDp: Float,
    private val onClick: () -> Unit,
    private val modifier: GlanceModifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        BoardComposables.boardItem(board, sizeDp, onClick, modifier, composer, changed or 1)
}

/** Recomposes the widget's empty (0), loading (1) or error (2) state. */
class PreviewRestartLambda(private val modifier: GlanceModifier, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = changed or 1
        when (kind) {
            0 -> BoardComposables.boardsEmpty(modifier, composer, flags)
            1 -> BoardComposables.boardsLoading(modifier, composer, flags)
            else -> BoardComposables.boardsError(modifier, composer, flags)
        }
    }
}
