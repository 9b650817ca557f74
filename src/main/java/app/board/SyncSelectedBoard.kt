package app.board

import Gb.C_2
import nfc.link.LinkNfcCardState
import com.evrivia.domain.models.Board
import i0.a0
import od.E_2

/**
 * Replaces the selected board with the entry of the same id from the current board list,
 * or clears it when that board is gone.
 */
class SyncSelectedBoard(
    val screenState: LinkNfcCardState,
    val selectedBoardState: a0,
    completion: Lb.c_2?,
) : Nb.i_2(2, completion), Vb.n_2 {

    override fun create(value: Any?, completion: Lb.c_2): Lb.c_2 {
        return SyncSelectedBoard(
            screenState = screenState,
            selectedBoardState = selectedBoardState,
            completion = completion,
        )
    }

    override fun invoke(value: Any?, completion: Any?): Any {
        val sync = create(value as E_2, completion as Lb.c_2) as SyncSelectedBoard
        val unit = C_2.a
        // invokeSuspend never suspends, so the sync finishes before invoke returns Unit.
        sync.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(until: Any?): Any? {
        P3.f_2.W(until)
        // With no selection nothing changes, and a null selection is never filled in from the
        // list.
        if (selectedBoardState.value as Board? != null) {
            val iterator = screenState.boards.iterator()
            var switchResult: Any? = null
            while (iterator.hasNext()) {
                val error = iterator.next()
                val state = (error as Board)
                // Matching is by id only, so a refreshed Board with the same id replaces the old
                // object. The first match wins.
                val card = state.id
                val value = selectedBoardState.value as Board?
                if (card == value?.id) {
                    switchResult = error
                    break
                }
            }
            // When no id matched, switchResult is still null and the selection is cleared.
            selectedBoardState.value = switchResult as Board?
        }
        return C_2.a
    }
}
