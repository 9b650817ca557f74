package app.board.restart

import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import app.board.ui2.BoardComposables

/** Recomposes the widget's board menu with the arguments it was called with. */
class ListRestartLambda(
    private val boardsData: List<*>,
    private val onClick: (Any?) -> Unit,
    private val modifier: GlanceModifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        BoardComposables.boardsMenu(boardsData, onClick, modifier, composer, changed or 1)
}
