/*
 * Holds 29 numbered one-argument callbacks plus a fallback in one class. The constructor fixes a
 * receiver and an integer kind. Each invoke call switches on that kind, casts the receiver and the
 * argument to the types that branch expects, and runs that branch's work. Branches cover
 * cancelling jobs, adding deltas to numeric state, building clip paths, updating shutdown state,
 * laying out calendar month grids and formatting type projections. No state is kept between calls
 * beyond the two fields set at construction.
 */
package app.handlers

import android.app.Dialog
import android.graphics.Path
import android.graphics.RectF
import app.preferences.AppPreferences
import app.autofill.w_2
import com.evrivia.domain.models.ConfigServiceType
import app.ui.callbacks.C4_2
import app.ui.callbacks.D3_2
import app.ui.callbacks.D4_2
import app.ui.callbacks.F2_2
import app.ui.callbacks.M4_2
import app.ui.callbacks.e1_2
import app.ui.callbacks.f6_2
import app.ui.callbacks.i3_2
import app.ui.callbacks.m4_2
import app.ui.callbacks.t0_2
import app.ui.callbacks.v0_2
import i0.e0_2
import i0.f0_2
import i0.g0_2
import i0.i0_2
import i0.s0_2
import i0.x0_2
import java.time.DayOfWeek
import od.D0_2
import od.F0_2
import od.m0_2

/**
 * Single-argument callback whose behaviour is selected by [kind] and applied to [receiver].
 */
class LayoutModifier : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own branch, and any other value
     * reaches the fallback, which treats receiver as an ld.i_2 indexed by the argument.
     */
    val kind: Int
    val receiver: Any?

    constructor(factory: Function0<*>) : this(factory, 27)
    /**
     * Like the zero-argument overload, which picks kind 27, this picks kind 24, whose branch calls
     * the function with the Int argument and reads field a of the result as an l7.b_2.
     */
    constructor(mapper: Function1<*, *>) : this(mapper, 24)
    constructor(navigator: f3.K_2, backStackState: f3.B_2) : this(navigator, 12)

    constructor(receiver: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * Every branch casts receiver and obj unchecked, so a receiver or argument of the wrong type
     * for the stored kind fails with ClassCastException. Most branches return Unit, while the rest
     * return a computed value or null.
     */
    override operator fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                (receiver as m0_2).a0()
                return Unit
            }
            1 -> {
                val cause = obj as Throwable?
                val logger = app.handlers.P_2.a
                val callJob = receiver as F0_2
                // A non-null cause is wrapped as the cancellation cause with the message "Engine
                // failed". A null cause takes the a0 path instead.
                if (cause != null) {
                    logger.e("Cancelling request because engine Job failed with error: $cause")
                    callJob.cancel(od.G_2.a("Engine failed", cause))
                } else {
                    logger.e("Cancelling request because engine Job completed")
                    callJob.a0()
                }
                return Unit
            }
            2 -> {
                (receiver as od.U_2).dispose()
                return Unit
            }
            3 -> {
                (receiver as D0_2).cancel(null)
                return Unit
            }
            4 -> {
                val offset = obj as A0.b_2
                val sheetState = receiver as v0_2
                od.G_2.B(sheetState.A0(), null, null, t0_2(sheetState, offset, null), 3)
                return Unit
            }
            5 -> {
                w_2.c(obj as b1.y_2, (receiver as Gb.l_2).a as String)
                return Unit
            }
            6 -> {
                val delta = obj as Float
                val state = (receiver as M4_2).j.state
                // Adds the incoming delta to the current value, so a current value of 10 and a
                // delta of -3 give 7.
                state.b(state.c.f() + delta)
                return Unit
            }
            7 -> {
                val delta = obj as Float
                val state = (receiver as f6_2).n.a
                // Same accumulation as kind 6, applied to the state reached through n.a.
                state.b(state.c.f() + delta)
                return Unit
            }
            8 -> {
                val drawScope = obj as y0.c_2
                val node = receiver as F2_2
                val density = (node.L.d() as r1.f_2).a
                // The band height is the scope's a() value scaled by the density read from the
                // node.
                val bandHeight = drawScope.a() * density
                val outlinePath = B0.l_2.a()
                val configuredShape = node.K
                // A shape already set on the node wins; only when K is null is a fallback shape
                // built.
                val outline = (configuredShape ?: D4_2.a(T0.f_2.i(node, D4_2.a) as C4_2, h0.E_2.d))
                    .a(drawScope.a.e(), drawScope.a.layoutDirection, drawScope)
                // Each outline variant is copied into outlinePath. An unknown variant throws, and
                // a generic outline without an Android Path throws UnsupportedOperationException.
                if (outline is B0.G_2) {
                    B0.j.a(outlinePath, outline.e)
                } else if (outline is B0.H_2) {
                    B0.j.b(outlinePath, outline.e)
                } else {
                    if (outline !is B0.F_2) {
                        throw A3.c_2(0)
                    }
                    val genericPath = outline.e
                        ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    outlinePath.a.addPath(genericPath.a, 0f, 0f)
                }
                // Combine the outline with a band of the computed height along the bottom edge.
                val bandPath = B0.l_2.a()
                // The size is packed in one Long: the high 32 bits hold the width's float bits and
                // the low 32 bits the height's. For width 300, height 100 and a band of 20, the
                // band rect is (0, 80, 300, 100).
                val top = Float.fromBits((drawScope.a.e() and 0xffffffffL).toInt()) - bandHeight
                val right = Float.fromBits((drawScope.a.e() shr 32).toInt())
                val bottom = Float.fromBits((drawScope.a.e() and 0xffffffffL).toInt())
                if (0f.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                    B0.l_2.b("Invalid rectangle, make sure no value is NaN")
                }
                // The RectF is created only on first use and reused by later adds on the same
                // path.
                if (bandPath.b == null) {
                    bandPath.b = RectF()
                }
                val bandRect = bandPath.b!!
                bandRect.set(0f, top, right, bottom)
                val addedRect = bandPath.b!!
                bandPath.a.addRect(addedRect, Path.Direction.CCW)
                val combinedPath = B0.l_2.a()
                // Merges the band and the outline into a fresh path, which the drawing call then
                // receives together with the node.
                combinedPath.d(bandPath, outlinePath, 1)
                return drawScope.b(B.N_2(26, combinedPath, node))
            }
            9 -> {
                val graphicsScope = obj as B0.M_2
                val progress = ((receiver as t.d_2).d() as Number).toFloat()
                val scaledWidth = D3_2.e(graphicsScope, progress)
                val fullWidth = D3_2.f(graphicsScope, progress)
                // The scale is the ratio of the two widths, so 50 over 200 gives 0.25. A zero full
                // width uses 1 to avoid division by zero.
                graphicsScope.n(if (fullWidth == 0f) 1f else scaledWidth / fullWidth)
                graphicsScope.v(D3_2.c)
                return Unit
            }
            10 -> {
                val dialog: Dialog = receiver as i3_2
                // The dialog is shown before the returned value is built around it.
                dialog.show()
                return F.I_2(dialog, 9)
            }
            11 -> {
                var range = obj as e1.e
                val item = range.a as e1.b_2
                val listener = receiver as e1.M_2
                // Only an item whose b is still null gets the listener attached. An m_2 item
                // returns the rebuilt range at once, an l_2 item replaces range, and anything else
                // comes back unchanged.
                if (item is e1.m_2) {
                    if (item.b == null) {
                        return e1.e.a(range, e1.m_2(item.a, listener), 0, 14)
                    }
                }
                if (item is e1.l_2) {
                    if (item.b == null) {
                        range = e1.e.a(range, e1.l_2(item.a, listener), 0, 14)
                    }
                }
                return range
            }
            12 -> {
                val entry = obj as f3.i_2
                val destination = entry.b
                var result: Any? = null
                // Returns null when the entry has no destination or navigator.c resolves none. It
                // returns the same entry when resolution gives back the same destination;
                // otherwise it builds a new one from the resolved target and its arguments.
                if (destination != null) {
                    val arguments = entry.s
                    arguments.a()
                    val navigator = receiver as f3.K_2
                    val target = navigator.c(destination)
                    if (target != null) {
                        result = if (target == destination) {
                            entry
                        } else {
                            navigator.b().b(target, target.d(arguments.a()))
                        }
                    }
                }
                return result
            }
            13 -> {
                (receiver as i0.y_2).w(obj)
                return Unit
            }
            14 -> {
                val recomposer = receiver as x0_2
                val cause = obj as Throwable?
                val cancellation = od.G_2.a("Recomposer effect job completed", cause)
                // Holding the lock on recomposer.c keeps the state change and the job fields
                // consistent. With a runner job, the state moves to ShuttingDown and the rest is
                // left to the completion callback. Without one, the cancellation is stored in e
                // and the state goes straight to ShutDown.
                synchronized(recomposer.c) {
                    val runnerJob = recomposer.d
                    if (runnerJob != null) {
                        recomposer.u.k(null, s0_2.ShuttingDown)
                        runnerJob.cancel(cancellation)
                        recomposer.r = null
                        runnerJob.invokeOnCompletion(m4_2(10, recomposer, cause))
                    } else {
                        recomposer.e = cancellation
                        recomposer.u.k(null, s0_2.ShutDown)
                    }
                }
                return Unit
            }
            15 -> {
                val value = obj as Float
                (receiver as e0_2).g(value)
                return Unit
            }
            16 -> {
                val value = obj as Int
                (receiver as f0_2).g(value)
                return Unit
            }
            17 -> {
                val value = obj as Long
                (receiver as g0_2).g(value)
                return Unit
            }
            18 -> {
                (receiver as i0_2).value = obj
                return Unit
            }
            19 -> {
                // An argument of type s0.t_2 gets e(4) called before it is passed on; other
                // arguments pass through untouched.
                if (obj is s0.t_2) {
                    obj.e(4)
                }
                (receiver as q.J_2).a(obj)
                return Unit
            }
            20 -> {
                val request = obj as i1.q_2
                val data = request.b
                // Copies the request with its first field set to null and the other four kept,
                // then returns field a of the receiver's result.
                val stripped = i1.q_2(null, data, request.c, request.d, request.e)
                return (receiver as i1.e).a(stripped).a
            }
            21 -> {
                val cause = obj as Throwable?
                if (cause != null) {
                    val channel = receiver as io.ktor.utils.io.m_2
                    if (!channel.l()) {
                        channel.d(cause)
                    }
                }
                return Unit
            }
            22 -> {
                val type = obj as ConfigServiceType
                (receiver as AppPreferences).configServiceType = type
                return Unit
            }
            23 -> {
                val position = (obj as A0.b_2).a
                val handler = receiver as k4.b_2
                // a(true) runs only when b accepts the position.
                if (handler.b(position)) {
                    handler.a(true)
                }
                return Unit
            }
            24 -> {
                val index = obj as Int
                @Suppress("UNCHECKED_CAST")
                val mapper = receiver as (Int) -> Any?
                return (mapper.invoke(index) as l7.b_2).a
            }
            25 -> {
                val monthOffset = obj as Int
                val calendarState = receiver as k7.f_2
                val startMonth = calendarState.f()
                val firstDayOfWeek = calendarState.c.value as DayOfWeek
                val outDateStyle = calendarState.d.value as l7.e
                val month = startMonth.plusMonths(monthOffset.toLong())
                val firstDay = month.atDay(1)
                val dayOfWeek = firstDay.dayOfWeek
                // Days of the previous month shown before the first day.
                val inDays = (dayOfWeek.ordinal - firstDayOfWeek.ordinal + 7) % 7
                val daysWithInDays = month.lengthOfMonth() + inDays
                // Pads the last row to 7 cells. With Monday first and a 31-day month starting on
                // Wednesday, inDays is 2 and there are 33 cells, so the remainder is 5 and
                // endOfRowDays is 2, giving 35 cells in 5 rows.
                val remainder = daysWithInDays % 7
                val endOfRowDays = if (remainder != 0) {
                    7 - remainder
                } else {
                    0
                }
                // Unless the style is EndOfRow, whole rows are added up to 6 rows. The example's 5
                // rows gain (6 - 5) * 7 = 7 cells for 42, while EndOfRow keeps 35.
                val endOfGridDays = if (outDateStyle != l7.e.EndOfRow) {
                    (6 - (daysWithInDays + endOfRowDays) / 7) * 7
                } else {
                    0
                }
                return m7.b_2(month, inDays, endOfRowDays + endOfGridDays).g
            }
            26 -> {
                val builder = obj as f3.C_2
                (receiver as e1_2).invoke(builder)
                // These are set after the receiver runs, so whatever it set for b and c is
                // overwritten with true.
                builder.b = true
                builder.c = true
                return Unit
            }
            27 -> {
                return (receiver as () -> Any?).invoke()
            }
            28 -> {
                val projection = obj as cc.A_2
                // A null variance yields "*" without reading the type.
                val variance = projection.a ?: return "*"
                val type = projection.b
                val typeString = (type as? kotlin.jvm.internal.I_2)?.a(true) ?: type.toString()
                // Switch map results 1, 2 and 3 give the plain type string, the same with an "in "
                // prefix and with an "out " prefix; any other result throws.
                return when (kotlin.jvm.internal.H_2.`$SwitchMap$cc$B_2`[variance.ordinal]) {
                    1 -> typeString
                    2 -> "in $typeString"
                    3 -> "out $typeString"
                    else -> throw A3.c_2(0)
                }
            }
            else -> {
                // Reached by every kind outside 0 to 28, including negative values.
                val index = obj as Int
                return (receiver as ld.i_2).i(index)
            }
        }
    }
}
