/*
 * Runs the fling through the animator and returns the animator's result. Afterwards it clears a
 * tiny leftover offset so the pager rests exactly on its current index, launching a SettleJob
 * first only when settleGate allows.
 */
package app.gesture

import i0.e0_2

import x.T0_2
import x.W_2

import kotlin.math.abs

class DragController(
    val animator: y.i_2,
    val state: FloatIntOffset,
) : W_2 {

    override suspend fun a(scope: T0_2, velocity: Float): Float {
        val used = animator.d(
            scope,
            velocity,
            A8.b_2(11, this, scope),
        )
        // 偏移非零但绝对值小于 0.001 时，回到当前索引并把偏移置零
        val offset = (state.scrollPosition.offsetFraction as e0_2).f()
        val position = state.scrollPosition
        // For example, an offset of 0.0005 snaps to the current index, while 0.2 or exactly 0
        // leaves the position untouched.
        if (offset == 0f || !(abs((position.offsetFraction as e0_2).f()) < 0.001)) {
            (position.offsetFraction as e0_2).f()
        } else {
            val index = state.currentIndex()
            if (state.settleGate.b()) {
                od.G_2.B(
                    (state.scopeHolder.value as ScopeHolder).coroutineScope,
                    null,
                    null,
                    SettleJob(state, null),
                    3,
                )
            }
            state.updatePosition(index, 0f, false)
        }
        return used
    }
}
