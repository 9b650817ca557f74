/*
 * Bundles four single-argument callbacks in one class, chosen by kind: kind 0 registers two
 * PageStepAction entries in a semantics config, kind 1 builds an entry for a host and hands it on,
 * kind 2 draws through the draw scope's canvas, and any other kind forwards an OnboardingAnswer
 * together with the flag. first, second and flag mean something different for each kind, so each
 * branch casts them, and a kind paired with the wrong types throws ClassCastException when
 * invoked.
 */
package app.gesture

import B.i0_2

import com.evrivia.domain.models.OnboardingAnswer

class Callback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
) : Vb.k {

    /**
     * Sets kind 1; the next constructor sets kind 0, and any other kind can only come from the
     * primary constructor.
     */
    constructor(host: f3.i_2, node: s0.n_2, flag: Boolean) : this(1, host, node, flag)

    constructor(flag: Boolean, state: FloatIntOffset, scope: od.E_2) : this(0, state, scope, flag)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val semantics = value as b1.y_2
                val state = first as FloatIntOffset
                val scope = second as od.E_2
                // When flag is true, step codes 0 and 1 are registered under keys j.x and j.z;
                // when it is false, codes 2 and 3 go under j.y and j.A.
                if (flag) {
                    val firstAction = PageStepAction(state, scope, 0)
                    b1.w_2.a
                    val key = b1.j.x
                    val action = b1.a_2(null, firstAction)
                    val config = semantics as b1.k
                    config.n(key, action)
                    val secondAction = PageStepAction(state, scope, 1)
                    config.n(b1.j.z, b1.a_2(null, secondAction))
                } else {
                    val firstAction = PageStepAction(state, scope, 2)
                    b1.w_2.a
                    val key = b1.j.y
                    val action = b1.a_2(null, firstAction)
                    val config = semantics as b1.k
                    config.n(key, action)
                    val secondAction = PageStepAction(state, scope, 3)
                    config.n(b1.j.A, b1.a_2(null, secondAction))
                }
                Unit
            }
            1 -> {
                val host = first as f3.i_2
                val entry = g3.k(host, second as s0.n_2, flag)
                host.s.j.a(entry)
                // This branch returns the result of i0_2, while the other branches return Unit.
                i0_2(6, host, entry)
            }
            2 -> {
                val drawScope = value as D0.d_2
                val controller = first as k4.b_2
                val draw = second as Vb.n_2
                val canvas = drawScope.E().n()
                canvas.j()
                canvas.f(0f, 0f, A0.e.d(drawScope.e()), A0.e.b(drawScope.e()), 1)
                val size = drawScope.e()
                draw.invoke(canvas, A0.e(size))
                canvas.h()
                val position = (controller.d.value as A0.b_2).a
                val width = drawScope.w(controller.l)
                val paint = controller.m
                // flag gates only this last draw; the draw callback and controller.o.f() run
                // either way.
                if (flag) {
                    canvas.o(width, position, paint)
                }
                controller.o.f()
                Unit
            }
            else -> {
                (first as Vb.n_2).invoke(second as OnboardingAnswer, flag)
                Unit
            }
        }
    }
}
