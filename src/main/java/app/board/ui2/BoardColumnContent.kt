package app.board.ui2

import android.content.Context
import app.board.actions.BoardActionsLambda
import app.destinations.Destination
import app.destinations.HabitViewRoute
import app.ui.helpers.IntentHelpers
import app.ui.support.UiSupport
import com.evrivia.domain.models.Board

/**
 * One entry of a board list: the item for board, then a divider unless index is the last index of
 * boards.
 */
class BoardColumnContent(
    val board: Board,
    val sizeDp: Float,
    val onClick: (Any?) -> Unit,
    val index: Int,
    val boards: List<*>,
    val context: Context,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        val composerImpl = composer as i0.s_2
        val arg = this.onClick
        val changed = composerImpl.g(arg)
        val item = this.board
        // The item callback is rebuilt when either onClick or board changed, so it does not keep a
        // previous board.
        val invalid = changed or composerImpl.i(item)
        var remembered = composerImpl.M()
        if (invalid || remembered === i0.m_2.a) {
            remembered = BoardActionsLambda(8, arg, item)
            composerImpl.k0(remembered)
        }
        val onItemClick = remembered as () -> Unit
        val baseModifier = F2.n_2.a
        val paddedModifier = Pd.i_2.z(T4.b_2.q(baseModifier), 0.0F, 16, 7)
        // Tapping the item opens the app on this board's route
        val intent = IntentHelpers.launchIntent(composerImpl).putExtra(
            "widgetClickRoute",
            Destination.encode(
                HabitViewRoute(item.id),
            ),
        )
        val clickAction = I2.i_2.a(intent)
        BoardComposables.boardItem(
            item,
            this.sizeDp,
            onItemClick,
            paddedModifier.d(G2.b_2(clickAction, 0)),
            composerImpl,
            0,
        )
        // A divider follows every item except the last one
        if (this.index != this.boards.lastIndex) {
            // Z takes a different key in each branch, and both branches end at the shared
            // q(false).
            composerImpl.Z(-1405377455)
            val horizontal = 8.0F
            val vertical = 0.0F
            val dividerModifier = T4.b_2.q(T4.b_2.G(baseModifier, 1)).d(
                O2.p_2(
                    Pd.i_2.H(horizontal),
                    Pd.i_2.H(vertical),
                    Pd.i_2.H(horizontal),
                    Pd.i_2.H(vertical),
                ),
            )
            val color = B0.u_2.c(
                0.1F,
                (composerImpl.k(F2.j.e) as N2.b_2).r.a(this.context),
            )
            UiSupport.divider(
                dividerModifier.d(F2.c_2(U2.i_2(color))),
                composerImpl,
                0,
            )
        } else {
            composerImpl.Z(-1408177251)
        }
        composerImpl.q(false)
        return Unit
    }
}
