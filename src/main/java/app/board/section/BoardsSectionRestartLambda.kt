/*
 * Captures one call of BoardComposables.boardsAddSection so the Compose runtime can rerun it with
 * the same arguments.
 */
package app.board.section

import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import app.board.ui2.BoardComposables

/** Recomposes the widget's board section with the arguments it was called with. */
class BoardsSectionRestartLambda(
    private val boardsEnabled: Boolean,
    private val editable: Boolean,
    private val boardsData: List<*>,
    private val onBoardAddClicked: (Any?) -> Unit,
    private val modifier: GlanceModifier?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The runtime's own flag is ignored; setting bit 0 of changed forces the group to recompose.
     */
    override fun invoke(composer: Composer, force: Int) =
        BoardComposables.boardsAddSection(boardsEnabled, editable, boardsData, onBoardAddClicked, modifier, composer, changed or 1)
}
