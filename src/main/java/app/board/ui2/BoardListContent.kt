/*
 * Chooses what a board list shows by checking in priority order: loading first, then error, then
 * an empty list, and only otherwise the menu of items. Each branch sits in its own replace group
 * with a distinct key, so moving between states swaps that group's content. BoardMenuItems turns a
 * list of BoardWidgetData into lazy-list rows keyed by each board id's hash.
 */
package app.board.ui2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyListScope
import androidx.glance.appwidget.lazy.items
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import app.common.SelectionCallback
import board.widget.BoardWidgetData
import com.evrivia.domain.models.Board

class BoardListContent(
    val loading: Boolean,
    val error: Boolean,
    val items: List<*>,
    val onSelect: (Any?) -> Any?
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val impl = composer as Composer
        val modifier = GlanceModifier

        // Loading wins over error: when both are true, only the loading view appears.
        if (loading) {
            impl.startReplaceGroup(365132072)
            BoardComposables.boardsLoading(modifier.fillMaxSize(), impl, 0)
            impl.endReplaceGroup()
        } else if (error) {
            impl.startReplaceGroup(365262086)
            BoardComposables.boardsError(modifier.fillMaxSize(), impl, 0)
            impl.endReplaceGroup()
        } else if (items.isEmpty()) {
            impl.startReplaceGroup(365405089)
            BoardComposables.boardsEmpty(modifier.fillMaxSize(), impl, 0)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(365529988)
            // The selection callback is remembered and only recreated when onSelect changes.
            val selectChanged = impl.changed(onSelect)
            var callback = impl.rememberedValue()
            if (selectChanged || callback == Composer.Empty) {
                callback = SelectionCallback(onSelect, 11)
                impl.updateRememberedValue(callback)
            }
            @Suppress("UNCHECKED_CAST")
            BoardComposables.boardsMenu(items, callback as (Any?) -> Unit, modifier.fillMaxWidth(), impl, 0)
            impl.endReplaceGroup()
        }
        return Unit
    }
}

/**
 * The menu's rows in a lazy list: each [BoardWidgetData] of [boardsData] in order, the board with
 * today's amount; [onClick] gets the board whose button is tapped.
 */
class BoardMenuItems(
    val boardsData: List<*>,
    val onClick: (Any?) -> Unit,
    val context: Context,
    val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Row keys are board.id.hashCode() widened to Long. Every element must be a
        // BoardWidgetData, or the cast throws ClassCastException.
        scope.items(boardsData.size, { (boardsData[it] as BoardWidgetData).board.id.hashCode().toLong() }) { index ->
            val data = boardsData[index] as BoardWidgetData
            // Each row receives its board, its logAmount and onClick, along with its index, the
            // whole list and the context.
            BoardColumnContent(data.board, data.logAmount, onClick, index, boardsData, context)(this, currentComposer, 0)
        }
    }
}
