package app.board.ui2

import app.board.actions.ClickCallbackLambda
import app.ui.common.BoardCardButton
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
     * This fixes kind to 1, so a Board built this way always gets the value-and-unit body and
     * never reaches the callback branch.
     */
    constructor(size: Float, board: Board) : this(size, 1, board)

    /**
     * kind 0 passes board.name to g7.u_2.i and nests a kind-1 instance as card content. kind 1
     * shows the formatted size plus an optional unit. Any other kind reads captured as a click
     * callback and flags as Int.
     */
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composerImpl = composer as i0.s_2
                val board = this.captured as Board
                val titleStyle = T2.h_2.a(
                    T2.d_2.a,
                    (composerImpl.k(F2.j.e) as N2.b_2).r,
                    r1.o_2(f3.t_2.n(20.0F, 4294967296L)),
                    null,
                    null,
                    124,
                )
                g7.u_2.i(
                    board.name,
                    F2.n_2.a,
                    titleStyle,
                    0,
                    composerImpl,
                    48,
                    8,
                )
                // A fresh kind-1 instance is built on every run, carrying this.size and the same
                // board.
                Q5.b_2.d(
                    null,
                    1,
                    q0.d_2.e(231702798, BoardContentLambda(this.size, board), composerImpl),
                    composerImpl,
                    3072,
                    3,
                )
            }
            1 -> {
                val composerImpl = composer as i0.s_2
                g7.u_2.i(
                    ValueFormatter.format(this.size),
                    null,
                    T2.h_2.a(
                        T2.d_2.a,
                        (composerImpl.k(F2.j.e) as N2.b_2).a,
                        r1.o_2(f3.t_2.n(18.0F, 4294967296L)),
                        T2.b_2(),
                        null,
                        120,
                    ),
                    0,
                    composerImpl,
                    0,
                    10,
                )
                val board = this.captured as Board
                // The unit suffix is only shown when the board has one
                if (!board.unit.isBlank()) {
                    // Both branches call Z with different keys and fall through to the one
                    // q(false) below, so neither branch may return early.
                    composerImpl.Z(646037914)
                    g7.u_2.i(
                        " ${board.unit}",
                        null,
                        T2.h_2.a(
                            T2.d_2.a,
                            (composerImpl.k(F2.j.e) as N2.b_2).a,
                            r1.o_2(f3.t_2.n(20.0F, 4294967296L)),
                            null,
                            null,
                            124,
                        ),
                        0,
                        composerImpl,
                        0,
                        10,
                    )
                } else {
                    composerImpl.Z(640990804)
                }
                composerImpl.q(false)
            }
            else -> {
                // Only this branch reads flags; kinds 0 and 1 ignore it. A non-Int value throws
                // ClassCastException here.
                val changedFlags = flags as Int
                val composerImpl = composer as i0.s_2
                // Skips the body when the inputs are unchanged
                if (composerImpl.P(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val onClick = this.captured as (Any?) -> Unit
                    // The callback is rebuilt only when onClick changed or M() still returns
                    // i0.m_2.a; otherwise the stored instance is reused.
                    val changed = composerImpl.g(onClick)
                    var remembered = composerImpl.M()
                    if (changed || remembered === i0.m_2.a) {
                        remembered = ClickCallbackLambda(onClick, 11)
                        composerImpl.k0(remembered)
                    }
                    // The second float passed to a_2.n is size * 2; for example, size 6 gives 12.
                    BoardCardButton(
                        0,
                        remembered as () -> Unit,
                        composerImpl,
                        androidx.compose.foundation.layout.a_2.n(u0.o_2.a, 0.0F, this.size * 2, 0.0F, 0.0F, 13),
                    )
                } else {
                    composerImpl.S()
                }
            }
        }
        return Unit
    }
}
