/*
 * Returns a default value picked by the index given at construction, building most values afresh
 * on each call. Several branches first read a static field and then return a constant. Index 25
 * always throws, and indices above 28 take the final else.
 */
package app.defaults

import android.graphics.Color
import java.util.UUID

/**
 * Merged value factories; [index] picks the value that [invoke] returns.
 */
class DefaultProvider(
    val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> L0.c_2.d0(
                arrayOf(
                    Color.parseColor("#B1D18A"), Color.parseColor("#3377FF"),
                    Color.parseColor("#1B998B"), Color.parseColor("#6750A4"), Color.parseColor("#FF7F50"),
                    Color.parseColor("#3F51B5"), Color.parseColor("#FFC107"), Color.parseColor("#607D8B")
                )
            )
            1 -> {
                // Builds 560 entries whose argument cycles every 21 steps: i=0 gives (7+0.01)*100,
                // about 701.0; i=14 gives 1.0; i=21 repeats about 701.0. Each entry's flag is
                // false.
                val list = ArrayList<ValueEntry>(560)
                for (i in 0 until 560) {
                    list.add(ValueEntry(Hb.p_2.f1(L0.c_2.c0(((i + 7) % 21 + 0.01f) * 100.0f)), false))
                }
                list
            }
            2 -> L0.c_2.d0(arrayOf(BoardsViewStyle.LIST, BoardsViewStyle.GRID))
            3 -> {
                // the field is read only so that its class gets initialised
                f0.k.a
                app.ui.callbacks.K1_2.a
            }
            4 -> f0.e6_2(-3.4028235E38f, 0.0f, 0.0f)
            5 -> {
                app.ui.callbacks.A_2.a
                app.ui.callbacks.Q1_2.a
            }
            6 -> {
                app.ui.callbacks.A_2.a
                app.ui.callbacks.S1_2.a
            }
            7 -> f0.y0_2.g(
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535
            )
            8 -> {
                f0.y0_2.a
                true
            }
            9 -> i0.b_2.u(j1.w_2(null, 0L, 7))
            10 -> i0.b_2.u(false)
            // The floats here are returned boxed, since invoke's return type is Any.
            11 -> 0.0f
            12 -> 1.0f
            13 -> {
                app.ui.callbacks.I2_2.a
                true
            }
            14 -> r1.f_2(48)
            15 -> {
                app.ui.callbacks.U2_2.a
                false
            }
            16 -> app.ui.callbacks.G3_2.a
            // A new random UUID is created per call, so each invocation gets its own value.
            17 -> UUID.randomUUID()
            18 -> f0.h4_2()
            19 -> app.ui.callbacks.C4_2()
            20 -> r1.f_2(0)
            21 -> h0.k0_2.a
            22 -> {
                f0.a6_2.a
                true
            }
            23 -> f0.g6_2(null, 32767)
            24 -> {
                val v = U.v_2(27)
                // If android.util.Log cannot be loaded, the catch returns from invoke at once with
                // the value built from v alone, skipping the check below.
                val logClass: Class<*> = try {
                    Class.forName("android.util.Log")
                } catch (e: ClassNotFoundException) {
                    return L.N0_2(v)
                }
                if (Nd.d_2.b().c() !is Pd.c_2) L.N0_2(v) else L.N0_2(P3.c_2(logClass, v))
            }
            // This branch never yields a value: after the call with the message, it always throws.
            25 -> {
                i0.t_2.d("Unexpected call to default provider")
                throw A3.c_2(0)
            }
            26 -> androidx.lifecycle.b0_2()
            27 -> {
                val builder = Bc.q_2(3)
                val initializer = g3.p_2(6)
                builder.a(i3.b_2::class, initializer)
                builder.b()
            }
            // Returns a new, empty, insertion-ordered map on each call.
            28 -> LinkedHashMap<Any?, Any?>()
            else -> U9.l_2(0)
        }
    }
}
