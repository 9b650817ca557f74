/*
 * Draws one board row of a lazy list on each invoke. It works out whether scope or index changed
 * and lets the composer skip the row. Otherwise it takes boards[index] and calls boardItem,
 * marking the row selected by id and passing the click callback. kind only chooses the replace
 * group and the last flag.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.habit.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.callComposable
import com.evrivia.domain.models.Board

// Item content for lazy lists of boards; kind 0 leaves the last boardItem flag at its default, any other kind sets it
class BoardListItemContent(
    private val boards: ArrayList<Board>,
    private val selectedBoard: Board?,
    private val onBoardClick: (Board) -> Unit,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits 1–2 of dirty describe scope and bits 4–5 describe index. A slot the caller left at
        // 0 is filled from composer.changed: 4 or 32 for changed, 2 or 16 for unchanged.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With changed 0, an unchanged row gives dirty 18, and 18 and 0x93 is 18, not 146, so the
        // first argument is true. It is false only when the incoming flags supply bit 128 together
        // with 2 and 16.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // Selection compares ids, so a copy carrying the selected board's id also shows as
            // selected.
            val board = boards[index]
            when (kind) {
                0 -> {
                    composer.startReplaceGroup(434750190)
                    callComposable(composer) { boardItem(
                        board = board,
                        isSelected = board.id == selectedBoard?.id,
                        onBoardSelected = onBoardClick,
                        false,
                    ) }
                    composer.endReplaceGroup()
                }

                else -> {
                    composer.startReplaceGroup(-57805484)
                    callComposable(composer) { boardItem(
                        board = board,
                        isSelected = board.id == selectedBoard?.id,
                        onBoardSelected = onBoardClick,
                        true,
                    ) }
                    composer.endReplaceGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
