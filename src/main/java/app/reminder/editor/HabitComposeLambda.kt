package app.reminder.editor

import B.S_2
import B.a0
import B0.u_2
import F2.j
import F2.n_2
import Hb.x_2
import R0.M_2
import android.content.Context
import app.reminder.data.PresetLists
import app.reminder.list.ListContentLambda
import app.ui.components.ColorIndicator
import app.ui.palette.HabitColorPalette
import app.ui.theme.SpacingDefaults
import app.widget.WidgetComposables
import e1.z_2
import app.ui.callbacks.A2_2
import app.ui.callbacks.K0_2
import app.ui.callbacks.e4_2
import app.ui.callbacks.g6_2
import app.ui.callbacks.h6_2
import app.ui.callbacks.x0_2
import app.ui.callbacks.y0_2
import app.ui.callbacks.y5
import f3.t_2
import i0.m_2
import i0.s_2
import k6.u0_2
import s.w_2

/**
 * Composable and layout lambda bodies, selected by [lambdaIndex].
 */
class HabitComposeLambda(val lambdaIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The meaning of p1 to p3 depends on lambdaIndex. In the composable branches p2 is the
     * composer and p3 the changed flags. In 24 to 26 they are the scope, the measurable and the
     * constraints. Every branch casts its arguments first, so a caller passing other types gets a
     * ClassCastException before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These three values are read on every call, whichever branch runs. Only some branches use
        // them.
        val glanceModifier = n_2.a
        val noAlignmentLines = x_2.a
        val modifier = u0.o_2.a
        // Any index not listed below, including negative ones or ones above 28, falls through to
        // the else branch.
        when (lambdaIndex) {
            0 -> {
                p1 as a0
                val composer = p2 as i0.n_2
                val changed = p3 as Int
                val composerImpl = composer as s_2
                // The second argument is true unless bits 0x10 and 0x01 leave exactly 16. For
                // example, changed = 16 gives false and changed = 17 gives true. Every branch
                // built this way calls S() when the check fails and emits nothing else.
                if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
                    y5.d("save", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0,
                            262142)
                } else {
                    composerImpl.S()
                }
            }
            1 -> {
                p1 as a0
                val composer = p2 as i0.n_2
                val changed = p3 as Int
                val composerImpl = composer as s_2
                if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
                    A2_2.a(T4.b_2.s(), T4.b_2.s().a, null, 0L, composerImpl, 0, 12)
                    y5.d(Pd.i_2.F(composerImpl, 2131820606), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.S()
                }
            }
            2 -> {
                p1 as a0
                val composer = p2 as i0.n_2
                val changed = p3 as Int
                val composerImpl = composer as s_2
                if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
                    y5.d(Pd.i_2.F(composerImpl, 2131820718), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.S()
                }
            }
            // Four indices share one body. Changing it changes all four.
            3, 4, 5, 6 -> {
                p1 as w_2
                val composer = p2 as i0.n_2
                p3 as Int
                A2_2.a(u0_2.r(), "", androidx.compose.foundation.layout.c_2.l(modifier, 16), 0L, composer, 432, 8)
            }
            7, 9 -> {
                p1 as a0
                val composer = p2 as i0.n_2
                val changed = p3 as Int
                val composerImpl = composer as s_2
                if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
                    y5.b(Pd.i_2.F(composerImpl, 2131820603), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.S()
                }
            }
            8, 10 -> {
                // These indices only cast their arguments and return Unit.
                p1 as String
                p2 as String
                p3 as Boolean
            }
            11 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as i0.n_2
                val changed = p3 as Int
                val composerImpl = composer as s_2
                if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
                    HabitColorPalette.Selector(androidx.compose.foundation.layout.a_2.n(u0.o_2.a, 0.0F,
                            SpacingDefaults.current(composerImpl).spaceMd, 0.0F, 0.0F, 13), composerImpl, 0)
                } else {
                    composerImpl.S()
                }
            }
            12 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as i0.n_2
                val changed = p3 as Int
                val composerImpl = composer as s_2
                if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
                    y5.d("Habit color palette",
                            androidx.compose.foundation.layout.a_2.n(u0.o_2.a, 0.0F,
                                    SpacingDefaults.current(composerImpl).spaceSm, 0.0F, 0.0F, 13),
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262140)
                } else {
                    composerImpl.S()
                }
            }
            13 -> {
                val innerPadding = p1 as S_2
                val composer = p2 as i0.n_2
                var changed = p3 as Int
                // The bits under 6 are filled in only when the caller left them zero. The value
                // becomes 4 when g(innerPadding) returns true and 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as s_2).g(innerPadding)) 4 else 2)
                }
                val composerImpl = composer as s_2
                // The mask is 0x13 here rather than 0x11 because bit 2 now takes part. For
                // example, 16 plus 2 gives 18, so the check is false. 16 plus 4 gives 20, so it is
                // true.
                if (composerImpl.P(changed and 1, (changed and 0x13) != 18)) {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.a_2.j(modifier, innerPadding),
                            SpacingDefaults.current(composerImpl).spaceMd, 0.0F, 2)
                    // The list content is remembered once and reused on recomposition.
                    var content = composerImpl.M()
                    // ListContentLambda(2) is built only when M() returns the m_2.a marker, and k0
                    // stores it for later passes.
                    if (content === m_2.a) {
                        content = ListContentLambda(2)
                        composerImpl.k0(content)
                    }
                    // Whatever sits in this slot is cast to a one-argument function. Storing
                    // anything else there would throw here.
                    @Suppress("UNCHECKED_CAST")
                    a.a_2.g(paddedModifier, null, null, null, null, null, false, null,
                            content as Function1<Any?, Any?>, composerImpl, 805306368, 510)
                } else {
                    composerImpl.S()
                }
            }
            14 -> {
                p1 as w_2
                val composer = p2 as i0.n_2
                p3 as Int
                val colorSchemeLocal = y0_2.a
                ColorIndicator.Indicator(((composer as s_2).k(colorSchemeLocal) as x0_2).a, composer, 0)
            }
            15 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as i0.n_2
                val changed = p3 as Int
                val composerImpl = composer as s_2
                if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
                    val text = Pd.i_2.F(composerImpl, 2131820719)
                    val hintColor = u_2.c(0.5F, (composerImpl.k(K0_2.a) as u_2).a)
                    y5.b(text, androidx.compose.foundation.layout.a_2.n(u0.o_2.a, 0.0F,
                            SpacingDefaults.current(composerImpl).spaceMd, 0.0F, 0.0F, 13), hintColor, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131064)
                } else {
                    composerImpl.S()
                }
            }
            16 -> {
                p1 as a0
                val composer = p2 as i0.n_2
                val changed = p3 as Int
                val composerImpl = composer as s_2
                if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
                    y5.d(Pd.i_2.F(composerImpl, 2131821246), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, (composerImpl.k(h6_2.a) as g6_2).m, composerImpl, 0, 0, 131070)
                } else {
                    composerImpl.S()
                }
            }
            17 -> {
                p1 as a0
                val composer = p2 as i0.n_2
                val changed = p3 as Int
                val composerImpl = composer as s_2
                if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
                    val text = Pd.i_2.F(composerImpl, 2131820984)
                    val style = (composerImpl.k(h6_2.a) as g6_2).m
                    y5.d(text, null, (composerImpl.k(y0_2.a) as x0_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, style, composerImpl, 0, 0, 131066)
                } else {
                    composerImpl.S()
                }
            }
            18 -> {
                p1 as O2.h_2
                val composer = p2 as i0.n_2
                p3 as Int
                val image = T4.b_2.Z(24)
                val colorsLocal = j.e
                Pd.i_2.a(image, ((composer as s_2).k(colorsLocal) as N2.b_2).a, composer, 0)
            }
            19 -> {
                val column = p1 as O2.h_2
                val composer = p2 as i0.n_2
                p3 as Int
                // The same call on column.a() runs before and after the row, so the row always
                // sits between two matching calls.
                Ub.a_2.f(column.a(), composer, 0)
                P3.f_2.b(null, 0, 1, WidgetComposables.firstRowContent, composer, 3072, 3)
                Ub.a_2.f(column.a(), composer, 0)
            }
            20 -> {
                p1 as O2.h_2
                val composer = p2 as i0.n_2
                p3 as Int
                val contextLocal = j.b
                val composerImpl = composer as s_2
                // getString throws Resources.NotFoundException if this id is missing from the
                // app's resources.
                val string = (composerImpl.k(contextLocal) as Context).getString(2131821203)
                val baseStyle = T2.d_2.a
                val color = (composerImpl.k(j.e) as N2.b_2).r
                val fontSize = t_2.n(20.0F, 4294967296L)
                val style = T2.h_2.a(baseStyle, color, r1.o_2(fontSize), null, null, 124)
                g7.u_2.i(string, n_2.a, style, 0, composerImpl, 48, 8)
            }
            21 -> {
                val column = p1 as O2.h_2
                val composer = p2 as i0.n_2
                p3 as Int
                // The row is wrapped the same way as in index 19. Only the row content differs.
                Ub.a_2.f(column.a(), composer, 0)
                P3.f_2.b(null, 0, 1, WidgetComposables.secondRowContent, composer, 3072, 3)
                Ub.a_2.f(column.a(), composer, 0)
            }
            22, 23 -> {
                p1 as K2.g
                val composer = p2 as i0.n_2
                p3 as Int
                Ub.a_2.f(T4.b_2.G(glanceModifier, 24), composer, 0)
            }
            24 -> {
                val scope = p1 as R0.P_2
                // The layout is measured once with the incoming constraints value, and it reports
                // exactly the placeable's own width and height.
                val placeable = (p2 as M_2).d((p3 as r1.a_2).a)
                val width = placeable.a
                val height = placeable.b
                val rulers = z_2(25)
                val placement = B.j(placeable, 11)
                // This branch returns the layout result rather than Unit.
                return scope.Y(width, height, x_2.a, rulers, placement)
            }
            25 -> {
                val scope = p1 as R0.P_2
                val measurable = p2 as M_2
                val constraints = p3 as r1.a_2
                val inset = scope.Q(g0.d_2.a)
                val constraintsValue = constraints.a
                // The inset counts twice, once per side. An inset of 8 gives 16.
                val doubleInset = inset * 2
                val placeable = measurable.d(r1.b_2.i(doubleInset, 0, constraintsValue))
                val height = placeable.b
                // The reported width is the placeable's width minus both insets. For example, a
                // 200-wide placeable with inset 8 reports 184. The height passes through
                // unchanged.
                return scope.p0(placeable.a - doubleInset, height, noAlignmentLines, g0.c_2(inset, 1, placeable))
            }
            26 -> {
                val scope = p1 as R0.P_2
                val measurable = p2 as M_2
                val constraints = p3 as r1.a_2
                // This mirrors index 25 on the other axis and takes its inset from g0.d_2.b
                // instead of g0.d_2.a.
                val inset = scope.Q(g0.d_2.b)
                val constraintsValue = constraints.a
                val doubleInset = inset * 2
                val placeable = measurable.d(r1.b_2.i(0, doubleInset, constraintsValue))
                // Here the height loses both insets and the width passes through. For example, a
                // 120-high placeable with inset 8 reports 104.
                val height = placeable.b - doubleInset
                return scope.p0(placeable.a, height, noAlignmentLines, g0.c_2(inset, 0, placeable))
            }
            27 -> {
                p1 as w_2
                val composer = p2 as i0.n_2
                p3 as Int
                e4_2.c(null, 0L, 0L, 0, 0.0F, composer, 0)
            }
            28 -> {
                p1 as a0
                val composer = p2 as i0.n_2
                val changed = p3 as Int
                val composerImpl = composer as s_2
                if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
                    val text = Pd.i_2.F(composerImpl, 2131821272)
                    val style = (composerImpl.k(h6_2.a) as g6_2).i
                    y5.d(text, null, 0L, 0L, i1.k.e, null, 0L, null, 0L, 0, false, 0, 0, null, style, composerImpl,
                            1572864, 0, 131006)
                } else {
                    composerImpl.S()
                }
            }
            else -> {
                p1 as a0
                val composer = p2 as i0.n_2
                val changed = p3 as Int
                val composerImpl = composer as s_2
                if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
                    // The preset list is read here but not used.
                    val presets: List<*> = PresetLists.items
                    // This icon is drawn before the label, and the B.c_2.a call puts the size-10
                    // spacer between them.
                    A2_2.a(T4.b_2.A(), null, androidx.compose.foundation.layout.c_2.l(modifier, 20), 0L,
                            composerImpl, 432, 8)
                    B.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, 10))
                    val text = Pd.i_2.F(composerImpl, 2131821071)
                    val style = (composerImpl.k(h6_2.a) as g6_2).i
                    y5.d(text, null, 0L, 0L, i1.k.e, null, 0L, null, 0L, 0, false, 0, 0, null, style, composerImpl,
                            1572864, 0, 131006)
                } else {
                    composerImpl.S()
                }
            }
        }
        // Every composable branch ends here. Only indices 24 to 26 return a value of their own.
        return Unit
    }
}
