/*
 * Packs several composable lambda bodies into one three-argument function class, with kind
 * choosing the body. Most kinds read the composer and the change flags and branch on composer.P.
 * They emit a single text from a resource id through y5.d or y5.b, and otherwise call composer.S.
 * Kinds 6 and 7 take a modifier scope instead and return a derived modifier rather than Unit.
 */
package app.board2

import B.X

import app.ui.callbacks.A2_2
import app.ui.callbacks.x0_2
import app.ui.callbacks.y0_2
import app.ui.callbacks.y5

import theme.LayoutNodeFactory

import java.util.Locale

/**
 * Composable lambda bodies selected by [kind]. The composer and its change flags
 * arrive as the second and third arguments.
 */
class SlotRenderer(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Only kinds 6 and 7 read scope, and only the other kinds read flags; those other kinds return
     * Unit.
     */
    override operator fun invoke(
        scope: Any?,
        comp: Any?,
        flags: Any?
    ): Any? {
        // Each branch casts its arguments unchecked, so an argument of the wrong type throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                val composer = comp as i0.s_2
                val changed = flags as Int
                // (changed and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For
                // example, flags 16 gives false, 17 gives true, and 0 gives true.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Unlike kind 2, this call takes its third argument from the x0_2 value read
                    // through composer.k(y0_2.a), and its last argument is 262138 rather than
                    // 262142.
                    y5.d(
                        Pd.i_2.F(composer, 2131820820), null, (composer.k(y0_2.a) as x0_2).w, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            1 -> {
                val composer = comp as i0.s_2
                val changed = flags as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Icon whose content description is the vector's own name
                    A2_2.a(T4.b_2.s(), T4.b_2.s().a, null, 0L, composer, 0, 12)
                    // The text comes from Pd.i_2.A with an extra argument of 1, not from Pd.i_2.F
                    // as in the other kinds.
                    y5.d(
                        Pd.i_2.A(2131689473, 1, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            2 -> {
                val composer = comp as i0.s_2
                val changed = flags as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    y5.d(
                        Pd.i_2.F(composer, 2131820715), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            3 -> {
                val composer = comp as i0.s_2
                val changed = flags as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val verticalAlignment = u0.c_2.v
                    val modifier = u0.o_2.a
                    // Row layout node, emitted by hand
                    val rowPolicy = X.a(B.i_2.a, verticalAlignment, composer, 48)
                    // The hash, the value of composer.m() and the modifier processed by u0.a_2.c
                    // are computed before the node call and are applied to the node after it.
                    val hashCode = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = u0.a_2.c(composer, modifier)
                    val constructor = T0.j.b
                    composer.d0()
                    // When composer.S is true, the node is built from T0.j.b through composer.l;
                    // otherwise composer.n0 runs instead.
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    i0.b_2.z(T0.j.f, composer, rowPolicy)
                    i0.b_2.z(T0.j.e, composer, locals)
                    val setHash = T0.j.g
                    // The hash setter runs only when composer.S is true or when the value read by
                    // composer.M() differs, so an unchanged hash is not written again.
                    if (composer.S || composer.M() != hashCode) {
                        lc.c_2.x(hashCode, composer, hashCode, setHash)
                    }
                    i0.b_2.z(T0.j.d, composer, materialized)
                    y5.d(
                        Pd.i_2.F(composer, 2131820623), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142
                    )
                    // These three calls follow the text; keep them after it and in this order.
                    composer.Z(1826001773)
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.S()
                }
                Unit
            }
            4 -> {
                val composer = comp as i0.s_2
                val changed = flags as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Locale.ROOT makes the uppercasing independent of the device locale, so it
                    // avoids, for example, the Turkish dotted and dotless i mapping.
                    val text = Pd.i_2.F(composer, 2131820760).uppercase(Locale.ROOT)
                    y5.d(
                        text, null, 0L, 0L, i1.k.f, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        1572864, 0, 262078
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            5 -> {
                val composer = comp as i0.s_2
                val changed = flags as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    y5.d(
                        Pd.i_2.F(composer, 2131821218), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            6 -> {
                // Kinds 6 and 7 skip the change-flag check, wrap their work between composer.Z
                // with a fixed key and composer.q(false), and return the layout call's modifier.
                val modifier = scope as u0.r_2
                val composer = comp as i0.s_2
                composer.Z(-1685053661)
                // Medium spacing is passed here as the second value with mask 1; kind 7 passes it
                // as the first value with mask 14.
                val result = androidx.compose.foundation.layout.a_2.m(
                    modifier, 0.0f, LayoutNodeFactory.spacing(composer).medium, 1
                )
                composer.q(false)
                result
            }
            7 -> {
                val modifier = scope as u0.r_2
                val composer = comp as i0.s_2
                composer.Z(-2140354164)
                val result = androidx.compose.foundation.layout.a_2.n(
                    modifier, LayoutNodeFactory.spacing(composer).medium, 0.0f, 0.0f, 0.0f, 14
                )
                composer.q(false)
                result
            }
            8 -> {
                val composer = comp as i0.s_2
                val changed = flags as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Kinds 8 and 9 and the else branch all show the same resource string, but
                    // kind 8 uses y5.d while the others use y5.b.
                    y5.d(
                        Pd.i_2.F(composer, 2131821269), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            9 -> {
                val composer = comp as i0.s_2
                val changed = flags as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    y5.b(
                        Pd.i_2.F(composer, 2131821269), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            else -> {
                // Any kind not matched above, such as 10 or a negative value, renders exactly like
                // kind 9.
                val composer = comp as i0.s_2
                val changed = flags as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    y5.b(
                        Pd.i_2.F(composer, 2131821269), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070
                    )
                } else {
                    composer.S()
                }
                Unit
            }
        }
    }
}
