package app.board.ui2

import app.common.SelectionCallback
import com.evrivia.domain.models.Board

/**
 * Exactly one state is shown: loading wins over error, error wins over empty, and the menu appears
 * only for a non-empty list.
 */
class BoardListContent(
    val loading: Boolean,
    val error: Boolean,
    val items: List<Board>,
    val onSelect: (Any?) -> Any?
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val impl = composer as i0.s_2
        val modifier = F2.n_2.a

        if (loading) {
            impl.Z(365132072)
            BoardComposables.boardsLoading(T4.b_2.p(modifier), impl, 0)
            impl.q(false)
        } else if (error) {
            impl.Z(365262086)
            BoardComposables.boardsError(T4.b_2.p(modifier), impl, 0)
            impl.q(false)
        } else if (items.isEmpty()) {
            impl.Z(365405089)
            BoardComposables.boardsEmpty(T4.b_2.p(modifier), impl, 0)
            impl.q(false)
        } else {
            impl.Z(365529988)
            // The selection callback is remembered and only recreated when onSelect changes.
            val selectChanged = impl.g(onSelect)
            var callback = impl.M()
            // Comparing with the empty slot marker also creates the callback on first composition,
            // when nothing is stored yet.
            if (selectChanged || callback == i0.m_2.a) {
                callback = SelectionCallback(onSelect, 11)
                impl.k0(callback)
            }
            @Suppress("UNCHECKED_CAST")
            BoardComposables.boardsMenu(items, callback as (Any?) -> Any?, T4.b_2.q(modifier), impl, 0)
            impl.q(false)
        }
        return Unit
    }
}
