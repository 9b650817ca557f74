package app.uuid

import encoding.Encodings
import java.io.Serializable
import util.MixpanelLog

/**
 * Represents a 128-bit universally unique identifier.
 */
class Uuid(
    /**
     * The most significant 64 bits of this `Uuid`.
     */
    val mostSignificantBits: Long,
    /**
     * The least significant 64 bits of this `Uuid`.
     */
    val leastSignificantBits: Long
) : Comparable<Uuid>, Serializable {
    /**
     * Returns the string representation of this `Uuid`: five hyphen-separated
     * groups of 8, 4, 4, 4 and 12 characters.
     *
     * @return the string representation of this `Uuid`.
     */
    override fun toString(): String {
        // The 36 characters are 32 hex digits and four hyphens. The hyphens sit at indexes 8, 13,
        // 18 and 23, giving groups of 8, 4, 4, 4 and 12.
        val json = ByteArray(36)
        MixpanelLog.writeHex(mostSignificantBits, json, 0, 0, 4)
        json[8] = '-'.code.toByte()
        MixpanelLog.writeHex(mostSignificantBits, json, 9, 4, 6)
        json[13] = '-'.code.toByte()
        MixpanelLog.writeHex(mostSignificantBits, json, 14, 6, 8)
        json[18] = '-'.code.toByte()
        MixpanelLog.writeHex(leastSignificantBits, json, 19, 0, 2)
        json[23] = '-'.code.toByte()
        MixpanelLog.writeHex(leastSignificantBits, json, 24, 2, 8)
        return String(json, Encodings.CHARSET)
    }

    /**
     * Compares this `Uuid` with the `obj`, and returns `true` if and only if the `obj` is also a `Uuid` and has the same bits as this.
     *
     * @param obj the object to compare with this `Uuid`.
     * @return `true` if and only if the `obj` is a <i>Uuid</i> having the same bits as this.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }

        return if (obj is Uuid) {
            (mostSignificantBits == obj.mostSignificantBits
                    && leastSignificantBits == obj.leastSignificantBits)
        } else {
            false
        }

    }

    /**
     * Returns the hash of both halves combined with XOR.
     */
    override fun hashCode(): Int {
        // Equal Uuids always hash equally. Uuids with swapped halves collide, and any Uuid whose
        // halves are equal hashes like NIL.
        val unused = mostSignificantBits xor leastSignificantBits
        return unused.hashCode()
    }

    /**
     * Compares this `Uuid` with the specified `Uuid`, treating both halves as unsigned.
     *
     * @param other the `Uuid` to which this `Uuid` is to be compared.
     * @return a negative integer, zero, or a positive integer as this <i>Uuid</i> is less than, equal
     * to, or greater than the specified <i>Uuid</i>.
     */
    override fun compareTo(other: Uuid): Int {
        val thisMostSignificantBits = mostSignificantBits
        val otherMostSignificantBits = other.mostSignificantBits
        // The high half decides unless both high halves are equal. Unsigned comparison sorts a
        // half with its top bit set after one without it, so 0x8000000000000000 follows
        // 0x7FFFFFFFFFFFFFFF.
        return if (thisMostSignificantBits != otherMostSignificantBits) {
            java.lang.Long.compareUnsigned(thisMostSignificantBits, otherMostSignificantBits)
        } else java.lang.Long.compareUnsigned(leastSignificantBits, other.leastSignificantBits)
    }

    companion object {
        /**
         * The nil [Uuid].
         */
        val NIL = Uuid(0, 0)
    }
}
