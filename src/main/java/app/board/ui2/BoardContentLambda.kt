/*
 * Draws a board's title and value block for a Glance widget using one lambda class for both
 * bodies. The title body writes the board name and then nests a second instance, built through the
 * secondary constructor, inside a vertically centered Row. That nested body writes the formatted
 * size in bold and appends the board's unit when it is not blank. Size passes unchanged from the
 * outer instance to the nested one.
 */
package app.board.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.compose.callComposable
import app.compose.composableContent
import app.ui.format.ValueFormatter
import com.evrivia.domain.models.Board

/**
 * Composable content bodies sharing one class; [kind] selects the body that runs.
 */
class BoardContentLambda(
    val size: Float,
    val kind: Int,
    val captured: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes kind at 1 and stores the board as captured, which is the value the kind-1 branch casts
     * back.
     */
    constructor(size: Float, board: Board) : this(size, 1, board)

    /**
     * kind 0 passes board.name to g7.u_2.i and nests a kind-1 instance as card content. kind 1
     * shows the formatted size plus an optional unit.
     */
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        // Any kind other than 0 or 1 draws nothing and still returns Unit. Both branches cast
        // captured to Board and throw ClassCastException if it holds anything else.
        when (this.kind) {
            0 -> {
                val composerImpl = composer as Composer
                val board = this.captured as Board
                val titleStyle = TextStyle(
                    callComposable(composerImpl) { GlanceTheme.colors }.onBackground,
                    20.0F.sp,
                )
                callComposable(composerImpl) {
                    Text(
                    board.name,
                    GlanceModifier,
                    titleStyle,
                    )
                }
                // rememberComposableLambda keeps one lambda object for this key, so the nested row
                // reuses it across recompositions while taking the current size and board.
                val content = callComposable(composerImpl) { rememberComposableLambda(231702798, true, BoardContentLambda(this.size, board)) }
                callComposable(composerImpl) {
                    Row(
                    verticalAlignment = Alignment.CenterVertically,
                    content = composableContent<RowScope>(content),
                    )
                }
            }
            1 -> {
                val composerImpl = composer as Composer
                val valueStyle = TextStyle(
                        callComposable(composerImpl) { GlanceTheme.colors }.primary,
                        18.0F.sp,
                        FontWeight.Bold,
                    )
                callComposable(composerImpl) {
                    Text(
                    ValueFormatter.format(this.size),
                    GlanceModifier,
                    valueStyle,
                    )
                }
                val board = this.captured as Board
                // The unit suffix is only shown when the board has one
                if (!board.unit.isBlank()) {
                    // Each branch opens a replace group with a distinct key, and the shared
                    // endReplaceGroup closes it, keeping the slot layout consistent when the unit
                    // goes from blank to set. A unit of "kg" gives the text " kg"; a unit that is
                    // empty or only whitespace gives no second Text.
                    composerImpl.startReplaceGroup(646037914)
                    val unitStyle = TextStyle(
                            callComposable(composerImpl) { GlanceTheme.colors }.primary,
                            20.0F.sp,
                        )
                    callComposable(composerImpl) {
                        Text(
                        " ${board.unit}",
                        GlanceModifier,
                        unitStyle,
                        )
                    }
                } else {
                    composerImpl.startReplaceGroup(640990804)
                }
                composerImpl.endReplaceGroup()
            }
        }
        return Unit
    }
}
