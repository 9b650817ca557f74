/*
 * Lays out one of two rows for a composable slot, chosen by kind, which the constructors set only
 * to 0 (toggle plus label) or 1 (board name). invoke takes the composer as its first argument and
 * an Int of flags as its second. When composer.P returns false, it only calls composer.S.
 * Otherwise both layouts run the same node sequence from composer.d0 to composer.q(true), emitting
 * their children in between. highlighted and dimmed shape the children in each layout.
 */
package app.board.actions

import com.evrivia.domain.models.Board
import app.ui.callbacks.Q4_2
import app.ui.callbacks.x0_2
import app.ui.callbacks.y0_2
import app.ui.callbacks.y5
import theme.Dimensions
import ui.SharedComposables

/**
 * Composable slot content: [kind] 1 shows a board's name, kind 0 a
 * toggle with a label.
 */
@Suppress("UNCHECKED_CAST")
class BoardContent : Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    /**
     * This field holds a Board for kind 1 and the toggle callback for kind 0. invoke casts it
     * according to kind, so a mismatch throws ClassCastException.
     */
    @JvmField val board: Any?
    @JvmField val highlighted: Boolean
    @JvmField val dimmed: Boolean

    constructor(board: Board, highlighted: Boolean, dimmed: Boolean) {
        kind = 1
        this.board = board
        this.highlighted = highlighted
        this.dimmed = dimmed
    }

    constructor(highlighted: Boolean, dimmed: Boolean, onToggle: Function1<*, *>) {
        kind = 0
        this.highlighted = highlighted
        this.dimmed = dimmed
        this.board = onToggle
    }

    override fun invoke(args: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val flags = second as Int
                // changed is false only when the low two bits of flags equal 2. Flags 2 gives
                // false, and flags 0, 1 or 3 give true. It is passed to composer.P together with
                // the lowest bit.
                val changed = (flags and 3) != 2
                val composer = args as i0.s_2
                if (composer.P(flags and 1, changed)) {
                    val centerVertically = u0.c_2.v
                    val modifier = u0.o_2.a
                    val row = B.X.a(B.i_2.a, centerVertically, composer, 48)
                    val hash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = u0.a_2.c(composer, modifier)
                    val factory = T0.j.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    i0.b_2.z(T0.j.f, composer, row)
                    i0.b_2.z(T0.j.e, composer, locals)
                    val setHash = T0.j.g
                    // lc.c_2.x runs only when composer.S is true or composer.M() returns something
                    // other than the current hash, so with an unchanged hash the call is skipped.
                    if (composer.S || composer.M() != hash) {
                        lc.c_2.x(hash, composer, hash, setHash)
                    }
                    i0.b_2.z(T0.j.d, composer, materialized)
                    val enabled = !dimmed
                    val onToggle = board as Function1<*, *>
                    val callbackChanged = composer.g(onToggle)
                    // A new BoardCallback(onToggle, 10) is built and handed to composer.k0 only
                    // when composer.g(onToggle) is true or composer.M() returned i0.m_2.a.
                    // Otherwise the object M() returned is passed on as the click handler
                    // unchanged. The toggle gets enabled as the inverse of dimmed.
                    var onClick = composer.M()
                    if (callbackChanged || onClick === i0.m_2.a) {
                        onClick = BoardCallback(onToggle, 10)
                        composer.k0(onClick)
                    }
                    BoardComposables.SelectionToggle(highlighted, enabled, onClick as Function0<Unit>, null, composer, 0)
                    y5.d(
                        Pd.i_2.F(composer, 2131820864),
                        androidx.compose.foundation.layout.a_2.n(modifier, Dimensions.current(composer).spacing, 0.0f, 0.0f, 0.0f, 14),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262140,
                    )
                    composer.q(true)
                } else {
                    composer.S()
                }
                return Unit
            }
            else -> {
                val flags = second as Int
                val changed = (flags and 3) != 2
                val composer = args as i0.s_2
                if (composer.P(flags and 1, changed)) {
                    val centerVertically = u0.c_2.v
                    val arrangement = B.i_2.g(8)
                    val modifier = u0.o_2.a
                    val row = B.X.a(arrangement, centerVertically, composer, 54)
                    val hash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = u0.a_2.c(composer, modifier)
                    val factory = T0.j.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    i0.b_2.z(T0.j.f, composer, row)
                    i0.b_2.z(T0.j.e, composer, locals)
                    val setHash = T0.j.g
                    if (composer.S || composer.M() != hash) {
                        lc.c_2.x(hash, composer, hash, setHash)
                    }
                    i0.b_2.z(T0.j.d, composer, materialized)
                    val name = (board as Board).name
                    // highlighted selects i1.k.e, and otherwise i1.k.c. The choice is passed to
                    // y5.d together with the board name and the computed color.
                    val weight = if (highlighted) i1.k.e else i1.k.c
                    val isDimmed = dimmed
                    val color: Long
                    // dimmed is read once and drives both the color and whether Q4_2.a runs below.
                    // A dimmed row passes the theme value q through B0.u_2.c with 0.5f, while an
                    // undimmed row uses q as is. Each branch calls composer.Z with its own integer
                    // and then composer.q(false).
                    if (isDimmed) {
                        composer.Z(1664976204)
                        color = B0.u_2.c(0.5f, (composer.k(y0_2.a) as x0_2).q)
                        composer.q(false)
                    } else {
                        composer.Z(1665082751)
                        color = (composer.k(y0_2.a) as x0_2).q
                        composer.q(false)
                    }
                    y5.d(
                        name,
                        null,
                        color,
                        0L,
                        weight,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262074,
                    )
                    // Both branches call composer.Z with different integers and share the single
                    // composer.q(false) after the if. Q4_2.a with SharedComposables.badgeContent
                    // is called only for a dimmed board.
                    if (isDimmed) {
                        composer.Z(1665233101)
                        Q4_2.a(
                            null,
                            K.e.b(4),
                            (composer.k(y0_2.a) as x0_2).y,
                            0L,
                            0.0f,
                            0.0f,
                            null,
                            SharedComposables.badgeContent,
                            composer,
                            12582912,
                            121,
                        )
                    } else {
                        composer.Z(1659868210)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }
}
