/*
 * Runs as the block of a LaunchedEffect keyed on the board list. invoke builds a fresh copy with
 * create and calls invokeSuspend once, which finishes without suspending. When no board is
 * selected nothing changes; otherwise the list is scanned for the first entry whose id equals the
 * selected one.
 */
package app.board

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import nfc.link.LinkNfcCardState
import com.evrivia.domain.models.Board
import androidx.compose.runtime.MutableState

/**
 * Replaces the selected board with the entry of the same id from the current board list,
 * or clears it when that board is gone.
 */
class SyncSelectedBoard(
    val screenState: LinkNfcCardState,
    val selectedBoardState: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    fun create(value: Any?, completion: Continuation<*>?): Any {
        return SyncSelectedBoard(
            screenState = screenState,
            selectedBoardState = selectedBoardState,
            completion = completion,
        )
    }

    override suspend fun invoke(value: CoroutineScope) {
        val sync = create(value, null) as SyncSelectedBoard
        sync.invokeSuspend(Unit)
    }

    fun invokeSuspend(until: Any?): Any? {
        if (selectedBoardState.value as Board? != null) {
            val iterator = screenState.boards.iterator()
            var switchResult: Any? = null
            while (iterator.hasNext()) {
                val board = iterator.next()
                val selected = selectedBoardState.value as Board?
                if (board.id == selected?.id) {
                    switchResult = board
                    break
                }
            }
            // Example: if the selected board has id 7 and the list holds a new object with id 7,
            // that object is stored; a list without id 7 stores null.
            selectedBoardState.value = switchResult as Board?
        }
        return Unit
    }
}
