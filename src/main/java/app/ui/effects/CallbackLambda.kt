/*
 * Runs one of eleven unrelated single-argument callbacks, picked by kind, casting target, value
 * and extra to whatever types that branch needs. The branches place children from cached layout
 * frames, update an atomic reference before a G_2.B call, filter items by bounds, register
 * dispatcher callbacks, set layer values from optional states, choose a transform origin, draw an
 * embedded view, search for a drop target and test focus-search nodes. Only kind 0 keeps state
 * between calls: it fills the frame map in measurer.d on the first call that finds it empty and
 * reuses it after that.
 */
package app.ui.effects

import B0.V_2
import Gb.C_2
import R0.M_2
import R0.b0_2
import R0.c0
import R2.E_2
import R2.J_2
import R2.K_2
import T0.E0_2
import T0.F0_2
import T0.H_2
import Vb.k
import androidx.lifecycle.w_2
import app.autofill.n_2
import c.y_2
import kotlin.jvm.internal.A_2
import kotlin.jvm.internal.m_2
import od.G_2
import s.D_2
import s.O_2
import s.P_2
import s.q_2
import t.w0_2
import u1.r_2
import z0.t_2

/**
 * Each field holds whatever its kind's branch casts it to, so a kind paired with fields of other
 * types throws ClassCastException only when invoke runs, not at construction.
 */
class CallbackLambda(
    val target: Any?,
    val value: Any?,
    val extra: Any?,
    val kind: Int
) : m_2(1), k {

    /**
     * Fixes kind at 10, which no branch names, so these instances always take the else branch, the
     * focus-search predicate.
     */
    constructor(root: t_2, owner: z0.j, predicate: k) : this(root, owner, predicate, 10)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val placementScope = p1 as b0_2
                val placeables = extra as LinkedHashMap<*, *>
                val measurer = target as x1.k
                // Stores this call's map in measurer.b before the placement loop reads placeables
                // back from measurer.b, so each lookup sees the current map.
                measurer.b = placeables
                val frames = measurer.d
                // Snapshot the widget frames once, keyed by layout id.
                if (frames.isEmpty()) {
                    val widgets = measurer.a.g0
                    val widgetCount = widgets.size
                    for (i in 0 until widgetCount) {
                        val widget = widgets.get(i) as F1.d_2
                        val measurable = widget.X
                        if (measurable != null) {
                            val frame = widget.e
                            val parent = frame.a
                            // When frame.a is set, its m() and n() results go into frame.b and
                            // frame.c before the snapshot, and those two fields later become the
                            // placement x and y.
                            if (parent != null) {
                                frame.b = parent.m()
                                frame.c = parent.n()
                                parent.m()
                                parent.n()
                                frame.a(parent.e)
                            }
                            val snapshot = C1.k(frame)
                            var layoutId: Any? = androidx.compose.ui.layout.a_2.a(measurable)
                            if (layoutId == null) {
                                measurable.n()
                                layoutId = null
                            }
                            // A widget without a layout id is keyed "null", so two such widgets
                            // share one key and the later put replaces the earlier snapshot.
                            val key = layoutId?.toString() ?: "null"
                            frames.put(key, snapshot)
                        }
                    }
                }
                val measurables = value as List<*>
                val count = measurables.size
                for (i in 0 until count) {
                    val measurable = measurables[i] as M_2
                    var layoutId: Any? = androidx.compose.ui.layout.a_2.a(measurable)
                    if (layoutId == null) {
                        measurable.n()
                        layoutId = null
                    }
                    val key = layoutId?.toString() ?: "null"
                    // A measurable is skipped when it has no matching frame, no placeable in
                    // measurer.b, or a frame whose o equals 8.
                    val frame = frames.get(key) as C1.k?
                    if (frame != null) {
                        val placeable = measurer.b.get(measurable) as c0?
                        if (placeable != null && frame.o != 8) {
                            // Only when all nine of f through n are NaN is the placeable placed by
                            // position alone; otherwise v also gets frame.k (0 when NaN) and a
                            // layer block built from the frame.
                            if (frame.f.isNaN() && frame.g.isNaN() && frame.h.isNaN() && frame.i.isNaN()
                                && frame.j.isNaN() && frame.k.isNaN() && frame.l.isNaN()
                                && frame.m.isNaN() && frame.n.isNaN()
                            ) {
                                val x = frame.b
                                // The offset is always 0, so the position is exactly frame.b and
                                // frame.c; for example b = 12 and c = 40 places the child at (12,
                                // 40).
                                val offset = 0L.toInt()
                                b0_2.l(placementScope, placeable, g1.b_2.e(x - offset, frame.c - offset))
                            } else {
                                val layerBlock = n_2(frame, 23)
                                val x = frame.b
                                val offset = 0L.toInt()
                                val placeX = x - offset
                                placementScope.v(
                                    placeable,
                                    placeX,
                                    frame.c - offset,
                                    if (frame.k.isNaN()) 0.0f else frame.k,
                                    layerBlock
                                )
                            }
                        }
                    }
                }
                return C_2.a
            }
            1 -> {
                val store = target as R2.M_2
                val now = store.a()
                val request = value as J_2
                // The update runs only when md.a_2.c(now, request.b) is negative, while the G_2.B
                // call below runs on every call.
                if (md.a_2.c(now, request.b) < 0) {
                    val reference = store.b
                    val limit = request.b
                    val update = K_2(limit)
                    // Atomically apply the update, retrying if the value changed meanwhile.
                    loop@ while (true) {
                        val current = reference.get()
                        val updated = update.invoke(current)
                        // While the reference still holds current, a failed compareAndSet is
                        // simply retried; once another value shows up, the outer loop reads it
                        // again and recomputes the update from it.
                        do {
                            if (reference.compareAndSet(current, updated)) {
                                break@loop
                            }
                        } while (reference.get() === current)
                    }
                }
                val handler = extra as R2.i_2
                G_2.B(store, null, null, E_2(handler, null), 3)
                return C_2.a
            }
            2 -> {
                val item = p1 as Rd.J_2
                val offset = item.b()
                // The long offset packs x in its high 32 bits and y in its low 32; for example
                // 0x0000000A00000014 gives x = 10 and y = 20.
                val bounds = Pd.i_2.c(
                    P3.f_2.d((offset shr 32).toInt(), (offset and 0xffffffffL).toInt()),
                    f3.m_2.z(item.c())
                )
                val state = target as Rd.K_2
                // The checks short-circuit in order: state.h on the bounds, then membership of
                // item.a.b in state.q, then the extra predicate, which runs only if both earlier
                // checks pass.
                return state.h.invoke(value as A0.c_2, bounds) as Boolean && state.q.contains(item.a.b)
                        && (extra as k).invoke(item) as Boolean
            }
            3 -> {
                val dispatcher = target as y_2
                val owner = value as w_2
                val callback = extra as d.a_2
                // Kinds 3 and 4 differ only in the callback type and the second argument to F.I_2,
                // 7 versus 8.
                dispatcher.a(owner, callback)
                return F.I_2(callback, 7)
            }
            4 -> {
                val dispatcher = target as y_2
                val owner = value as w_2
                val callback = extra as d.f_2
                dispatcher.a(owner, callback)
                return F.I_2(callback, 8)
            }
            5 -> {
                val state = target as s0.n_2
                val key = value
                val holder = extra as q_2
                return g0.b_2(state, key, holder, 3)
            }
            6 -> {
                val layerScope = p1 as B0.M_2
                val alpha = target as w0_2?
                layerScope.b(if (alpha != null) (alpha.getValue() as Number).toFloat() else 1.0f)
                val scale = value as w0_2?
                layerScope.l(if (scale != null) (scale.getValue() as Number).toFloat() else 1.0f)
                layerScope.n(if (scale != null) (scale.getValue() as Number).toFloat() else 1.0f)
                val origin = extra as w0_2?
                layerScope.v(if (origin != null) (origin.getValue() as V_2).a else V_2.b)
                return C_2.a
            }
            7 -> {
                val ordinal = (p1 as D_2).ordinal
                var origin: V_2? = null
                val enter = value as O_2
                val exit = extra as P_2
                // Ordinal 0 prefers the enter scale's origin and falls back to exit, ordinal 2
                // does the reverse, ordinal 1 takes target as is, and any other ordinal throws; if
                // nothing is found the result is V_2.b.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw A3.c_2(0)
                        }
                        val exitScale = exit.a.d
                        if (exitScale != null) {
                            origin = V_2(exitScale.b)
                        } else {
                            val enterScale = enter.a.d
                            if (enterScale != null) {
                                origin = V_2(enterScale.b)
                            }
                        }
                    } else {
                        origin = target as V_2?
                    }
                } else {
                    val enterScale = enter.a.d
                    if (enterScale != null) {
                        origin = V_2(enterScale.b)
                    } else {
                        val exitScale = exit.a.d
                        if (exitScale != null) {
                            origin = V_2(exitScale.b)
                        }
                    }
                }
                val packed = if (origin != null) origin.a else V_2.b
                return V_2(packed)
            }
            8 -> {
                val canvasHolder = (p1 as D0.d_2).E().n()
                val holder: u1.i_2 = target as r_2
                // Visibility 8 is View.GONE, so a gone view is not drawn; holder.I is true only
                // for the span of the draw.
                if (holder.getView().visibility != 8) {
                    holder.I = true
                    val owner = (value as H_2).x
                    if (owner != null) {
                        val canvas = B0.c_2.a(canvasHolder)
                        owner.`getAndroidViewsHandler$ui_release`()
                        (extra as r_2).draw(canvas)
                    }
                    holder.I = false
                }
                return C_2.a
            }
            9 -> {
                val node = p1 as F0_2
                val dropTarget = node as x0.e
                val root = value as x0.e
                val result: E0_2
                // The first node that is in the drag-and-drop manager's b set and passes f8.a_2.d
                // is stored in target.a and ends the traversal, so after the traversal the caller
                // can read the match from target.a.
                if (((T0.f_2.y(root) as U0.y_2).getDragAndDropManager() as x0.a_2).b.contains(dropTarget)
                    && f8.a_2.d(dropTarget, f8.f_2.i(extra as h6.k))
                ) {
                    (target as A_2<Any?>).a = node
                    result = E0_2.CancelTraversal
                } else {
                    result = E0_2.ContinueTraversal
                }
                return result
            }
            else -> {
                val node = p1 as t_2
                val result: Boolean
                // The starting node itself answers false without asking the predicate, and
                // reaching value.c, the root, throws instead of returning.
                if (node == target as t_2) {
                    result = false
                } else {
                    if (node == (value as z0.j).c) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    result = (extra as k).invoke(node) as Boolean
                }
                return result
            }
        }
    }
}
