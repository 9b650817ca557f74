package app.board.ui2

import android.content.Context
import app.destinations.HabitEditorRoute
import app.widget.WidgetIntents

/**
 * One class serves three slots, chosen by kind: 0 nests a kind-1 instance between two identical
 * Ub.a_2.f calls, 1 renders text followed by an icon with a launch intent, and any other value
 * renders only an icon with a plain launch intent.
 */
class ColumnContent(
    val context: Context,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The casts assume the caller passes the composer type that matches kind; a mismatch throws
     * ClassCastException.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val column = scope as O2.h_2
                val columnComposer = composer as i0.n_2
                Ub.a_2.f(column.a(), columnComposer, 0)
                P3.f_2.b(
                    null, 0, 1,
                    q0.d_2.e(-1515332339, ColumnContent(context, 1), columnComposer),
                    columnComposer, 3072, 3
                )
                Ub.a_2.f(column.a(), columnComposer, 0)
            }

            1 -> {
                val impl = composer as i0.s_2
                val string = (impl.k(F2.j.b) as Context).getString(2131820609)
                val colors = (impl.k(F2.j.e) as N2.b_2).r
                val fontSize = f3.t_2.n(20.0F, 4294967296L)
                val style = T2.h_2.a(T2.d_2.a, colors, r1.o_2(fontSize), null, T2.c_2(), 108)
                val modifier = F2.n_2.a
                g7.u_2.i(string, modifier, style, 0, impl, 48, 8)
                Ub.a_2.f(T4.b_2.G(modifier, 8f), impl, 0)
                val icon = F2.a_2(2131230948)
                val description = context.getString(2131820609)
                // Opens the app on the editor route when the widget button is tapped.
                val intent = WidgetIntents.launchIntent(impl)
                    .putExtra("widgetClickRoute", f3.m_2.y(HabitEditorRoute()))
                cc.I_2.a(icon, description, I2.i_2.a(intent), modifier, false, null, null, impl, 3072, 112)
            }

            else -> {
                val itemComposer = composer as i0.n_2
                cc.I_2.a(
                    F2.a_2(2131230958),
                    context.getString(2131820867),
                    I2.i_2.a(WidgetIntents.launchIntent(itemComposer)),
                    F2.n_2.a,
                    false,
                    null,
                    null,
                    itemComposer,
                    3072,
                    112
                )
            }
        }
        return Unit
    }
}
