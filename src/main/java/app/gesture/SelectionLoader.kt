/*
 * Waits for a down and resets dragDelta to zero. It then polls Initial-pass events until every
 * change passes s_2.b, and stores the first change's position minus the down position in
 * dragDelta.
 */
package app.gesture

import x.y1_2

suspend fun loadSelection(
    scope: N0.J_2,
    state: FloatIntOffset,
) {
    val down = y1_2.b(scope, requireUnconsumed = false, pass = N0.m_2.Initial)
    state.dragDelta.value = A0.b_2(0L)

    var up: N0.t_2? = null
    while (up == null) {
        val changes = scope.b(N0.m_2.Initial).a
        // 所有变化都满足 s_2.b 时取第一个变化
        if (changes.all { N0.s_2.b(it) }) {
            up = changes[0]
        }
    }

    state.dragDelta.value = A0.b_2(A0.b_2.g(up.c, down.c))
}
