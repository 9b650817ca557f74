/*
 * Fills a row with a board's details and a button. The details lambda is remembered and placed in
 * a Column that takes the row's default weight, with 16 dp of end padding. A CircleIconButton
 * labelled from the stored Context calls onClick. The scope must be a RowScope and the composer a
 * Composer. Only kind 0 produces output; any other kind returns Unit without drawing anything.
 */
package app.board.ui2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.appwidget.components.CircleIconButton
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import app.compose.callComposable
import app.compose.composableContent
import app.board.ui2.BoardContentLambda as BoardDetailsContent
import com.evrivia.domain.models.Board

/**
 * Kind 0 holds a Context and a Board. The fields are untyped, so invoke casts them according to kind.
 */
class BoardItemContent : (Any?, Any?, Any?) -> Any? {

    /**
     * Only 0 is handled, and the single constructor always sets 0.
     */
    val kind: Int
    /**
     * Forwarded to BoardDetailsContent rather than applied to this row. The row's own padding is
     * the fixed 16 dp at the end.
     */
    val padding: Float
    val context: Any?
    val onClick: Function<*>
    val board: Any?

    constructor(context: Context, onClick: () -> Any?, board: Board, padding: Float) {
        kind = 0
        this.context = context
        this.onClick = onClick
        this.board = board
        this.padding = padding
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val rowComposer = composer as Composer
                // The defaultWeight call needs the RowScope receiver, which is why scope is cast
                // first.
                val expand = with(scope as RowScope) { GlanceModifier.defaultWeight() }
                val modifier = expand.padding(end = 16f.dp)
                val item = board as Board
                // Remembered under key 759577842, so the same lambda instance is kept across
                // recompositions. BoardDetailsContent receives padding, 0 and the board.
                val content = callComposable(rowComposer) { rememberComposableLambda(759577842, true, BoardDetailsContent(padding, 0, item)) }
                callComposable(rowComposer) {
                    Column(
                    modifier,
                    content = composableContent<ColumnScope>(content),
                    )
                }
                callComposable(rowComposer) {
                    CircleIconButton(
                    ImageProvider(2131230948),
                    (context as Context).getString(2131820606),
                    onClick as () -> Unit,
                    )
                }
            }
        }
        return Unit
    }
}
