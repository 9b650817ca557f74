/*
 * Picks a transition for a scope by walking the items that f3.t_2.j returns for the scope's target
 * destination and asking each h_2 for a hook result. Mode a == 0 reads the target from scope.a()
 * and yields a P_2; any other a reads it from scope.c() and yields an O_2. The value of b.c and
 * the flag e decide which pair of hooks is used and which fallback function applies.
 */
package g3

import i0.a0
import s.O_2
import s.P_2

/**
 * The functions c and d are the fallbacks. The state b.c.value and e are read as flags on every
 * invoke, so changing them changes which hooks later calls use.
 */
class q_2(
    @JvmField val b: i_2,
    @JvmField val c: (Any?) -> Any?,
    @JvmField val d: (Any?) -> Any?,
    @JvmField val e: a0<Boolean>,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    // Uses the first transition declared along the destination's hierarchy, otherwise the fallback.
    override fun invoke(p0: Any?): Any? {
        // Throws ClassCastException if p0 is not an s.q_2, and again if the target destination is
        // not an h_2.
        val scope = p0 as s.q_2<f3.i_2>
        return if (a == 0) {
            val destination = scope.a().b as h_2
            var transition: P_2? = null
            // Only when both flags are false are the s hooks used, with d as the fallback. If
            // either flag is true, for example b.c.value false and e.value true, the u hooks and c
            // are used.
            if (!(b.c.value as Boolean) && !e.value) {
                // Items are tried in the order f3.t_2.j returns them, and break stops at the first
                // non-null result, so later hooks never run.
                for (item in f3.t_2.j(destination)) {
                    val candidate = when (item) {
                        is h_2 -> item.s?.invoke(scope) as P_2?
                        is f_2 -> {
                            // f_2 items and items of any other type never supply a transition.
                            item.javaClass
                            null
                        }
                        else -> null
                    }
                    if (candidate != null) {
                        transition = candidate
                        break
                    }
                }
                // The cast throws if the fallback returns null or something other than a P_2.
                transition ?: d(scope) as P_2
            } else {
                for (item in f3.t_2.j(destination)) {
                    val candidate = when (item) {
                        is h_2 -> item.u?.invoke(scope) as P_2?
                        is f_2 -> {
                            item.javaClass
                            null
                        }
                        else -> null
                    }
                    if (candidate != null) {
                        transition = candidate
                        break
                    }
                }
                transition ?: c(scope) as P_2
            }
        } else {
            // Any nonzero a lands here and reads the scope's c() target.
            val destination = scope.c().b as h_2
            var transition: O_2? = null
            // The same flag rule applies, with the r hooks and d when both flags are false, and
            // the t hooks and c otherwise.
            if (!(b.c.value as Boolean) && !e.value) {
                for (item in f3.t_2.j(destination)) {
                    val candidate = when (item) {
                        is h_2 -> item.r?.invoke(scope) as O_2?
                        is f_2 -> {
                            item.javaClass
                            null
                        }
                        else -> null
                    }
                    if (candidate != null) {
                        transition = candidate
                        break
                    }
                }
                transition ?: d(scope) as O_2
            } else {
                for (item in f3.t_2.j(destination)) {
                    val candidate = when (item) {
                        is h_2 -> item.t?.invoke(scope) as O_2?
                        is f_2 -> {
                            item.javaClass
                            null
                        }
                        else -> null
                    }
                    if (candidate != null) {
                        transition = candidate
                        break
                    }
                }
                transition ?: c(scope) as O_2
            }
        }
    }
}
