package app.board.ui2

import android.content.Context
import app.event.UiNfcCard
import com.evrivia.domain.models.Board

/**
 * Two shapes share one class. Kind 0 holds a Context and a Board; kind 1 holds a UiNfcCard and a
 * state. The fields are untyped, so invoke casts them according to kind.
 */
class BoardItemContent : (Any?, Any?, Any?) -> Any? {

    val kind: Int
    val padding: Float
    val context: Any?
    val onClick: Function<*>
    val board: Any?

    constructor(padding: Float, onClick: (Any?) -> Any?, card: UiNfcCard, state: i0.a0) {
        // In this shape, padding carries the value later used as alpha, context holds the card and
        // board holds the state.
        kind = 1
        this.padding = padding
        this.context = card
        this.onClick = onClick
        this.board = state
    }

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
                val rowComposer = composer as i0.n_2
                val expand = U2.d_2.a
                val modifier = Pd.i_2.z(O2.u_2(expand), 16f, 0.0F, 11)
                val item = board as Board
                P3.f_2.b(
                    modifier, 0, 0,
                    q0.d_2.e(759577842, BoardDetailsContent(padding, 0, item), rowComposer),
                    rowComposer, 3072, 6
                )
                cc.I_2.b(
                    F2.a_2(2131230948),
                    (context as Context).getString(2131820606),
                    onClick as () -> Any?,
                    null,
                    false,
                    null,
                    null,
                    rowComposer,
                    0
                )
            }

            else -> {
                // changed must be an Int. The second check fails only when the 0x11 bits equal 16.
                // For example, flags 0x10 gives false, while 0x01 or 0x11 gives true.
                val flags = changed as Int
                val impl = composer as i0.s_2
                if (impl.P(flags and 1, (flags and 0x11) != 16)) {
                    // Provides the current content color with the given alpha to the card body.
                    val contentColor = app.ui.callbacks.K0_2.a
                    val color = (impl.k(contentColor) as B0.u_2).a
                    val provided = I2.d_2.f(B0.u_2.c(padding, color), contentColor)
                    val card = context as UiNfcCard
                    val state = board as i0.a0
                    val onToggle = onClick as (Any?) -> Any?
                    i0.b_2.a(
                        provided,
                        q0.d_2.e(-513975780, BoardCardContent(padding, onToggle, card, state), impl),
                        impl,
                        56
                    )
                } else {
                    impl.S()
                }
            }
        }
        return Unit
    }
}
