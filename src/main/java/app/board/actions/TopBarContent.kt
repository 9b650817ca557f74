package app.board.actions

import app.ui.callbacks.i4_2
import theme.Dimensions

/**
 * Content of a TopAppBar slot; [showBack] switches between its two
 * layouts.
 */
@Suppress("UNCHECKED_CAST")
class TopBarContent(
    @JvmField val showBack: Boolean,
    @JvmField val title: Function0<Unit>,
    @JvmField val subtitle: Function0<Unit>,
    @JvmField val showNavigation: Boolean,
    @JvmField val onNavigate: Function1<*, *>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(args: Any?, second: Any?, third: Any?): Any? {
        val flags = third as Int
        // Mask 0x11 keeps bits 0 and 4; changed is false only when bit 4 is set and bit 0 clear.
        // Flags 16 give false; 17 or 0 give true.
        val changed = (flags and 0x11) != 16
        val composer = second as i0.s_2
        if (composer.P(flags and 1, changed)) {
            val centerVertically = u0.c_2.v
            val modifier = u0.o_2.a
            val selecting = showBack
            // The first layout is built only when showBack is true. Otherwise an empty group with
            // key 216498903 takes its place and q(false) closes either one.
            if (selecting) {
                composer.Z(234460148)
                // Only the end padding is set here.
                val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 0.0f, Dimensions.current(composer).spacing, 0.0f, 11)
                val row = B.X.a(B.i_2.a, centerVertically, composer, 48)
                val hash = composer.T.hashCode()
                val locals = composer.m()
                val materialized = u0.a_2.c(composer, paddedModifier)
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
                i4_2.r(title, null, false, null, null, null, BoardComposables.selectionStartContent, composer, 805306368, 510)
                val labelModifier = androidx.compose.foundation.layout.a_2.n(modifier, Dimensions.current(composer).spacing, 0.0f, 0.0f, 0.0f, 14)
                i4_2.b(subtitle, labelModifier, false, null, null, null, null, null, BoardComposables.selectionEndContent, composer, 805306368, 508)
                composer.q(true)
            } else {
                composer.Z(216498903)
            }
            composer.q(false)
            if (!selecting) {
                composer.Z(235164809)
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
                if (composer.S || composer.M() != hash) {
                    lc.c_2.x(hash, composer, hash, setHash)
                }
                i0.b_2.z(T0.j.d, composer, materialized)
                val empty = i0.m_2.a
                // The optional action is shown only when showNavigation is true; the second action
                // below is always shown in this layout.
                if (showNavigation) {
                    composer.Z(-2085950443)
                    val callbackChanged = composer.g(onNavigate)
                    var onClick = composer.M()
                    if (callbackChanged || onClick === empty) {
                        // kind 0 here and kind 1 below both wrap onNavigate. Each is cached in its
                        // own slot and rebuilt when onNavigate changes or its slot holds the
                        // sentinel.
                        onClick = BoardCallback(onNavigate, 0)
                        composer.k0(onClick)
                    }
                    i4_2.h(onClick as Function0<Unit>, null, false, null, null, BoardComposables.optionalActionContent, composer, 1572864, 62)
                } else {
                    composer.Z(-2104715487)
                }
                composer.q(false)
                val callbackChanged = composer.g(onNavigate)
                var onClick = composer.M()
                if (callbackChanged || onClick === empty) {
                    onClick = BoardCallback(onNavigate, 1)
                    composer.k0(onClick)
                }
                i4_2.h(onClick as Function0<Unit>, null, false, null, null, BoardComposables.actionContent, composer, 1572864, 62)
                composer.q(true)
            } else {
                // Same empty-group key as the first layout's else branch, so either layout leaves
                // a placeholder group when hidden.
                composer.Z(216498903)
            }
            composer.q(false)
        } else {
            composer.S()
        }
        return Unit
    }
}
