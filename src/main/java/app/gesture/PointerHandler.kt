/*
 * Starts a pointer input routine picked by kind, first casting target to the type that kind
 * expects. Kind 0 runs SelectionStage on a FloatIntOffset. Kinds 1 to 7 pass target to routines
 * built from other classes. Any unlisted kind falls into the last branch, which wires several
 * handlers around one tracker. A target of the wrong type fails with ClassCastException when the
 * block runs.
 */
package app.gesture

import L.h0_2
import L.n0_2
import L.v0_2

import N0.L_2

import W.e0_2

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import x.O_2
import x.t1_2
import x.y1_2
import x.z1_2

/** 按 [kind] 选择对应的指针输入处理流程。 */
class PointerHandler(val target: Any?, val kind: Int) : PointerInputEventHandler {

    override suspend fun N0.x_2.invoke() {
        when (kind) {
            0 -> {
                val state = target as FloatIntOffset
                od.G_2.l { SelectionStage(this@invoke, state).run() }
            }
            1 -> {
                // Wraps target's tryShowContextMenu as a function reference before passing it to
                // the gesture routine.
                val reference = v0_2(
                    1, target as R.f_2, R.f_2::class.java, "tryShowContextMenu",
                    "tryShowContextMenu-k-4lQ0M(J)V", 0, 1,
                )
                z1_2.c(this, P.b_2(reference, null))
            }
            2 -> {
                z1_2.c(this, T.a_2(target as T.b_2, null))
            }
            3 -> {
                val block = W.z_2(target as Vb.k, null)
                (this as L_2).M0(block)
            }
            4 -> {
                od.G_2.l(h0_2(this, target as n0_2, null))
            }
            5 -> {
                y1_2.d(this, null, e0_2(target as Vb.a_2, 4))
            }
            6 -> {
                z1_2.c(this, v.r_2(target as v.s_2, null))
            }
            7 -> {
                val node = target as v.J_2
                // The optional callback is built only when node.G is true and node.V is set;
                // otherwise null is passed in its place.
                val optionalCallback = if (node.G && node.V != null) v.G_2(node, 0) else null
                val pressBlock = v.H_2(node, null)
                val callback = v.G_2(node, 1)
                y1_2.a
                od.G_2.l(t1_2(this, pressBlock, optionalCallback, null, callback, null))
            }
            else -> {
                // One tracker instance is shared by the down, drag and end handlers, so each of
                // them sees the same tracked input.
                val tracker = O0.d_2()
                val origin = kotlin.jvm.internal.z_2()
                // origin stores a position read from target before the gesture starts, and
                // endHandler receives it alongside the tracker.
                origin.a = T0.f_2.w(target as O_2).c(0L)
                val node = target as O_2
                val downHandler = C7.h_2(18, node, tracker)
                val dragHandler = L.i_2(tracker, this, node, 26)
                val firstStateHandler = x.H_2(node, 0)
                val secondStateHandler = x.H_2(node, 1)
                val endHandler = v8.v_2(node, origin, tracker, 3)
                od.G_2.l(
                    x.I_2(this, node, downHandler, dragHandler, firstStateHandler, secondStateHandler, endHandler, null),
                )
            }
        }
    }
}
