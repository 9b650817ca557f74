/*
 * Puts five composable calls behind one (Composer, Int) -> Unit class. Each secondary constructor
 * fixes a kind from 0 to 4 and stores its arguments in the shared untyped fields handler, data and
 * state. invoke casts those fields back according to kind. Kinds 0 to 3 pass them, with the
 * composer, to ActionButtonBar, SelectableRow, MessageScreen and SelectableItem, and kind 4 lays
 * out a grid itself. Because a field's real type depends on kind, a constructor and its branch in
 * invoke must change together.
 */
package app.board.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onPlaced
import app.board.message.MessageScreen
import app.ui.items.SelectableItem
import app.ui.selection.SelectableRow
import app.wiring.StringResource
import com.evrivia.domain.models.Board

/**
 * kind picks the branch in invoke, and handler, data and state are typed only by that branch. A
 * value stored under the wrong kind fails with a ClassCastException when invoke casts it.
 */
internal class BoardGridContent private constructor(
    val kind: Int,
    val handler: Any?,
    val enabled: Boolean,
    val data: Any?,
    val state: Any?,
) : (Composer, Int) -> Unit {

    constructor(
        handler: () -> Unit,
        data: () -> Unit,
        enabled: Boolean,
        state: Modifier,
        changed: Int,
    ) : this(1, handler, enabled, data, state)

    constructor(
        data: Board,
        enabled: Boolean,
        handler: (Any?) -> Unit,
        state: Modifier.Companion,
        changed: Int,
    ) : this(2, handler, enabled, data, state)

    constructor(
        state: Modifier.Companion,
        data: StringResource,
        enabled: Boolean,
        handler: () -> Unit,
        changed: Int,
    ) : this(3, handler, enabled, data, state)

    constructor(
        enabled: Boolean,
        data: f0.c2_2,
        handler: () -> Unit,
        state: Modifier.Companion,
        changed: Int,
    ) : this(0, handler, enabled, data, state)

    /**
     * Kind 4 is the grid. state holds the lambda drawn in every cell, data holds the value whose b
     * is iterated as rows, and handler's onFirstDayPlaced receives the first cell's placement.
     */
    constructor(
        enabled: Boolean,
        data: l7.b_2,
        handler: k7.j,
        state: @Composable BoxScope.(l7.a_2) -> Unit,
    ) : this(4, handler, enabled, data, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ActionButtonBar(
                enabled,
                data as f0.c2_2,
                handler as () -> Unit,
                state as Modifier,
                composer,
                updateChangedFlags(1),
            )
            1 -> SelectableRow(
                handler as () -> Unit,
                data as () -> Unit,
                enabled,
                state as Modifier,
                composer,
                updateChangedFlags(1),
            )
            2 -> MessageScreen(
                data as Board,
                enabled,
                handler as (Any?) -> Unit,
                state as Modifier,
                composer,
                updateChangedFlags(1),
            )
            3 -> SelectableItem(
                state as Modifier,
                data as StringResource,
                enabled,
                handler as () -> Unit,
                composer,
                updateChangedFlags(1),
            )
            else -> {
                // Skips the grid only when bits 0 and 1 of changed equal 2 and the composer allows
                // skipping. For example, changed = 2 gives 2 and 3 = 2, so parametersChanged is
                // false, while changed = 1 gives 1 and the grid is always recomposed.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val month = data as l7.b_2
                    val holder = handler as k7.j
                    val dayContent = state as @Composable BoxScope.(l7.a_2) -> Unit
                    // When enabled is true, the column fills the available height and every row
                    // gets weight 1, so the rows share that height equally. Otherwise the column
                    // and its rows wrap their content.
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .then(if (enabled) Modifier.fillMaxHeight() else Modifier.wrapContentHeight())
                    ) {
                        for ((rowIndex, row) in month.b.withIndex()) {
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .then(if (enabled) Modifier.weight(1.0f) else Modifier.wrapContentHeight())
                            ) {
                                for ((columnIndex, day) in row.withIndex()) {
                                    // Weight 1 gives each cell an equal share of the row's width.
                                    // clipToBounds keeps whatever dayContent draws inside its own
                                    // cell.
                                    var cellModifier: Modifier = Modifier.weight(1.0f).clipToBounds()
                                    // Remembered with holder as the key, so onPlaced gets the same
                                    // function reference on every recomposition instead of a new
                                    // one each time.
                                    val listener = remember(holder) { holder::onFirstDayPlaced }
                                    // Only the first cell of the grid reports its placement
                                    if (rowIndex == 0 && columnIndex == 0) {
                                        cellModifier = cellModifier.onPlaced(listener)
                                    }
                                    Box(modifier = cellModifier) {
                                        dayContent(day)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Reached only when nothing changed and skipping is allowed, so the grid
                    // composed earlier stays as it is.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
