/*
 * Adapts ItemContent to the O_2 interface. The item count comes from the scope's intervals, and
 * keys come from keyIndexMap, falling back to defaultKey. Key-to-index lookup also goes through
 * keyIndexMap. Content is emitted via F.H_2.b along with beyondBoundsInfo's pinned items. Equality
 * and the hash depend only on scope, so adapters with different maps still compare equal.
 */
package app.gesture

import F.O_2

import i0.r0_2

class ItemAdapter(
    val beyondBoundsInfo: FloatIntOffset,
    val scope: ItemContent,
    val keyIndexMap: C6.G_2,
) : O_2 {

    override fun a(): Int {
        return scope.intervals().b
    }

    override fun b(i: Int): Any? {
        val key = keyIndexMap.n(i)
        return if (key == null) scope.defaultKey(i) else key
    }

    override fun d(o: Any?): Int {
        return keyIndexMap.m(o)
    }

    override fun e(index: Int, key: Any?, composer: i0.n_2, changed: Int) {
        val restart = composer as i0.s_2
        restart.b0(-1201380429)
        // Each argument sets a changed or unchanged bit: index gives 4 or 2, key gives 32 or 16,
        // and this gives 256 or 128. (flags and 0x93) equals 146 only when all three read as
        // unchanged and bit 1 is clear.
        val flags = (if (restart.e(index)) 4 else 2) or changed or
            (if (restart.i(key)) 32 else 16) or (if (restart.g(this)) 256 else 128)
        if (restart.P(flags and 1, (flags and 0x93) != 146)) {
            F.H_2.b(
                key, index, beyondBoundsInfo.pinnedItems,
                q0.d_2.e(1142237095, D.k(this, index, 3), restart), restart,
                ((flags shr 3) and 0xe) or 0xc00 or ((flags shl 3) and 0x70),
            )
        } else {
            restart.S()
        }
        val restartScope: r0_2? = restart.t()
        if (restartScope != null) {
            restartScope.d = D.j(this, index, key, changed, 3)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ItemAdapter) {
            return false
        }
        return scope == other.scope
    }

    override fun hashCode(): Int {
        return scope.hashCode()
    }
}
