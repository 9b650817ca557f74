/*
 * Packs many unrelated one-argument operations into one function object. The kind fixed at
 * construction picks a branch of a single when, and each branch casts the argument to the type it
 * expects, so a mismatched argument fails with ClassCastException. The branches cover hex
 * formatting of a byte, building an NfcService from a dependency container, field reads from Board
 * and BoardLog, observer notification under a lock, and conversions between pairs of floats and
 * packed 64-bit values. Any kind outside 0 to 28 falls into the last branch.
 */
package nfc

import androidx.lifecycle.lifecycleScope
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import di.Syringe
import t.I0_2
import t.a0
import t.k0_2

/** Single-argument function whose behaviour is selected by [kind]. */
class DispatchFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        // Formatter treats a negative Byte as unsigned, so -1 gives "FF" and 10 gives "0A".
        0 -> "%02X".format(arg as Byte)

        1 -> {
            val syringe = arg as Syringe
            // A closed container refuses every lookup before any factory is consulted.
            if (syringe.closed) {
                throw IllegalStateException("Syringe is closed, trying to get ${c.j::class}")
            }
            val factory = syringe.factories[c.j::class]
                ?: throw IllegalStateException(
                    "${c.j::class} could not be found in DiContainer, make sure you injected it"
                )
            val instances = syringe.instances
            // Reuse the cached instance, otherwise create it once and cache it
            val activity = (instances[c.j::class] ?: run {
                @Suppress("UNCHECKED_CAST")
                val created = (factory as? (Syringe) -> Any?)?.invoke(syringe)
                    ?: throw IllegalStateException("Error creating ${c.j::class} dependency")
                instances[c.j::class] = created
                created
            }) as c.j
            // The service launches its emits in this lifecycle scope, so they stop once that
            // lifecycle is destroyed.
            NfcService(activity.lifecycleScope, activity)
        }

        2 -> {
            arg as Syringe
            // The cast only checks the argument's type; the container itself is not used.
            NfcComponent()
        }

        3 -> (arg as CharSequence).length

        4 -> (arg as mb.v_2).a.length

        5 -> {
            val element = arg as Lb.f_2
            // Returns the element only when it is an od.A_2, and null for any other element.
            if (element is od.A_2) element else null
        }

        6 -> (arg as Board).id

        7 -> (arg as Board).changedDate

        8 -> (arg as BoardLog).id

        9 -> (arg as BoardLog).changedDate

        10 -> (arg as Board).id

        11 -> (arg as Board).id

        12 -> r0.c_2(arg as Map<*, *>)

        13 -> arg

        14 -> {
            // Every observer is called in list order while the lock is held, and the size is read
            // once before the loop starts.
            synchronized(s0.k.c) {
                val observers = s0.k.i
                val size = (observers as Collection<*>).size
                for (i in 0 until size) {
                    @Suppress("UNCHECKED_CAST")
                    ((observers as List<*>)[i] as (Any?) -> Any?).invoke(arg)
                }
            }
            Unit
        }

        15 -> {
            arg as s0.j
            s0.k.a
            Unit
        }

        16 -> {
            val builder = arg as Id.i_2
            builder.a = true
            builder.d = true
            builder.i = true
            builder.j = true
            Unit
        }

        17 -> {
            arg as t.l_2
            Unit
        }

        18 -> {
            val node = arg as k0_2
            val previous = node.r
            ((I0_2.b as Lazy<*>).value as s0.q_2).d(node, I0_2.a, node.s)
            val current = node.r
            if (previous != current) {
                // With z present, a value of a above the new r calls Q0; otherwise g takes the new
                // r, and h is recomputed when b is null. Without z, only a nonzero r calls T0.
                val animation: a0? = node.z
                if (animation != null) {
                    if (animation.a > current) {
                        node.Q0()
                    } else {
                        animation.g = current
                        if (animation.b == null) {
                            animation.h = Xb.a_2.t0((1.0 - animation.e.a(0)) * node.r)
                        }
                    }
                } else if (current != 0L) {
                    node.T0()
                }
            }
            Unit
        }

        19 -> {
            (arg as Function0<*>).invoke()
            Unit
        }

        20 -> t.o_2(arg as Float)

        21 -> t.o_2((arg as Int).toFloat())

        // Converting to Int truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
        22 -> (arg as t.o_2).a.toInt()

        23 -> t.o_2((arg as r1.f_2).a)

        24 -> r1.f_2((arg as t.o_2).a)

        25 -> {
            val value = arg as r1.g
            // The high 32 bits hold the first float's bit pattern and the low 32 bits hold the
            // second, so 0x3F80000040000000 unpacks to 1.0 and 2.0.
            t.p_2(
                Float.fromBits((value.a shr 32).toInt()),
                Float.fromBits((value.a and 0xffffffffL).toInt())
            )
        }

        26 -> {
            val vector = arg as t.p_2
            // Masking the second float's bits stops sign extension: -1.0 has bits 0xBF800000,
            // which as a Long would set all 32 high bits and overwrite the first float.
            r1.g((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xffffffffL))
        }

        27 -> {
            val value = arg as A0.e
            t.p_2(
                Float.fromBits((value.a shr 32).toInt()),
                Float.fromBits((value.a and 0xffffffffL).toInt())
            )
        }

        28 -> {
            val vector = arg as t.p_2
            // Uses the same packing as kind 26 but produces an A0.e.
            A0.e((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xffffffffL))
        }

        else -> {
            val value = arg as A0.b_2
            t.p_2(
                Float.fromBits((value.a shr 32).toInt()),
                Float.fromBits((value.a and 0xffffffffL).toInt())
            )
        }
    }
}
