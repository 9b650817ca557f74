package app.ui.effects

import B0.u_2
import Gb.C_2
import L.Z
import Vb.k
import i0.U0_2
import t.J_2

/**
 * The behaviour is selected by kind, and source is cast to a different type for each kind. Each
 * kind must be paired with the source type its branch expects.
 */
class DrawBehindAction : k {
    val kind: Int
    val color: Long
    val source: Any?

    constructor(color: Long, state: U0_2, kind: Int) {
        this.kind = kind
        this.color = color
        this.source = state
    }

    constructor(source: Any?, kind: Int, color: Long) {
        this.kind = kind
        this.source = source
        this.color = color
    }

    override fun invoke(p1: Any?): Any? {
        val color = this.color
        val unit = C_2.a
        val source = this.source
        when (kind) {
            0 -> {
                val scope = p1 as D0.d_2
                // Two expanding rings, half a cycle apart, fading as they grow.
                for (i in 0 until 2) {
                    // Offsetting by i / 2 keeps the rings half a cycle apart. At an animation
                    // value of 0.7, the progress values are 0.7 and (0.5 + 0.7) % 1 = 0.2.
                    val progress = (i / 2.0f + ((source as J_2).c.getValue() as Number).toFloat()) % 1.0f
                    // Opacity is 1 - progress. The radius scales half of A0.e.c(scope.e()) by
                    // 2.3*progress + 0.5, which grows from 0.5x at progress 0 to 2.8x at progress
                    // 1.
                    D0.d_2.x(
                        scope,
                        u_2.c(1 - progress, color),
                        A0.e.c(scope.e()) / 2.0f * (2.3f * progress + 0.5f),
                        scope.U(),
                        null,
                        0,
                        120
                    )
                }
                return unit
            }
            1 -> {
                val offset = r1.j.c(((p1 as t.d_2).d() as r1.j).a, color)
                F.C_2.t_3
                val handle = source as F.C_2
                handle.h(offset)
                handle.c.invoke()
                return unit
            }
            2 -> {
                val scope = p1 as D0.d_2
                val state = source as Z
                // The fill is drawn only while either s or t is true. Otherwise nothing is drawn.
                if (state.s.getValue() as Boolean || state.t.getValue() as Boolean) {
                    D0.d_2.H(scope, this.color, 0L, 0L, 0.0f, 126)
                }
                return unit
            }
            else -> {
                val scope = p1 as D0.d_2
                // The state value is passed with bounds 0.0 and 1.0 before being used as the fill
                // alpha.
                val alpha = L0.c_2.p(((source as U0_2).getValue() as Number).toFloat(), 0.0f, 1.0f)
                D0.d_2.H(scope, this.color, 0L, 0L, alpha, 118)
                return unit
            }
        }
    }
}
