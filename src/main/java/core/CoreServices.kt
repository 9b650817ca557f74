package core

import C6.F_2
import C6.g
import E6.f_2
import com.google.firebase.components.ComponentRegistrar
import java.io.Serializable
import java.util.Arrays
import jc.d_2
import ld.t_2
import org.json.JSONObject

class CoreServices : o3.b_2, p6.c_2, q6.a_2, u2.c_2, x4.a_2 {

    /**
     * Keeps at most 1024 frames: the first 512 and the last 512.
     */
    override fun Y(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // A short enough array is returned as the same instance, not a copy.
        if (elements.size <= 1024) {
            return elements
        }
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        // The tail starts at size - 512, so 3000 frames keep 0..511 and 2488..2999.
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed
    }

    override fun a(provider: f6.c_2?, json: JSONObject?): p6.a_2 {
        return createDefaultSettings(provider)
    }

    override fun e(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Returns the registrar's components, each named one rebuilt with its factory wrapped in [f_2].
     */
    @Suppress("UNCHECKED_CAST")
    fun wrapNamedComponents(registrar: ComponentRegistrar): List<b6.b_2> {
        val list = ArrayList<b6.b_2>()
        for (component in registrar.components as List<b6.b_2>) {
            var current = component
            val name = current.a
            // A component without a name is added unchanged.
            if (name != null) {
                val factory = f_2(12, name, current)
                // All other fields are copied, so only the factory differs from the registrar's
                // component.
                current = b6.b_2(name, current.b, current.c, current.d, current.e, factory, current.g)
            }
            list.add(current)
        }
        return list
    }

    override fun h(code: Int, value: Serializable?) {
        // no-op
    }

    /**
     * This rethrows the given exception and never returns.
     */
    override fun n(exception: u2.b_2): Any {
        throw exception
    }

    override fun t() {
        // no-op
    }

    companion object {

        /**
         * Maps [value] through the lookup table [fromValues] -> [toValues], interpolating linearly
         * between neighbouring entries and keeping the sign of [value].
         */
        @JvmStatic
        fun interpolate(value: Float, fromValues: FloatArray, toValues: FloatArray): Float {
            val absValue = Math.abs(value)
            val sign = Math.signum(value)
            // fromValues must be sorted ascending for binarySearch, and toValues needs at least as
            // many entries.
            val index = Arrays.binarySearch(fromValues, absValue)
            if (index >= 0) {
                return sign * toValues[index]
            }
            // binarySearch returns -(insertionPoint) - 1 when the value is not in the table
            val insertionPoint = -(index + 1)
            val lowerIndex = insertionPoint - 1
            // Past the last table entry the result scales with the last pair's ratio, and using
            // the signed value keeps the sign. With fromValues [1, 2], toValues [10, 30] and value
            // 4, the result is 30 / 2 * 4 = 60.
            if (lowerIndex >= fromValues.size - 1) {
                val lastFrom = fromValues[fromValues.size - 1]
                val lastTo = toValues[fromValues.size - 1]
                if (lastFrom == 0.0f) {
                    return 0.0f
                }
                return lastTo / lastFrom * value
            }
            val startFrom: Float
            val endFrom: Float
            val startTo: Float
            val endTo: Float
            // Below the first entry the result interpolates from (0, 0). With fromValues [2, 4],
            // toValues [10, 20] and value -1, the fraction is 0.5, so the result is -5.
            if (lowerIndex == -1) {
                endFrom = fromValues[0]
                endTo = toValues[0]
                startFrom = 0.0f
                startTo = 0.0f
            } else {
                startFrom = fromValues[lowerIndex]
                endFrom = fromValues[insertionPoint]
                startTo = toValues[lowerIndex]
                endTo = toValues[insertionPoint]
            }
            // Equal neighbours would divide by zero, so the fraction becomes 0 and the lower
            // toValue is returned.
            val fraction = if (startFrom == endFrom) 0.0f else (absValue - startFrom) / (endFrom - startFrom)
            return ((endTo - startTo) * Math.max(0.0f, Math.min(1.0f, fraction)) + startTo) * sign
        }

        /**
         * Settings that expire one hour from now.
         */
        @JvmStatic
        fun createDefaultSettings(provider: f6.c_2?): p6.a_2 {
            val sessionData = F_2(8)
            val featureFlags = g(true, false, false)
            // 3600000 ms is one hour.
            val expiresAt = System.currentTimeMillis() + 3600000
            return p6.a_2(expiresAt, sessionData, featureFlags, 10.0, 1.2, 60)
        }

        /**
         * Finds the kind whose package is [packageFqName] and whose prefix starts [className],
         * and reads the decimal number that follows the prefix. Returns null when there is no such
         * kind or the rest is empty or not all digits.
         */
        @JvmStatic
        fun parseKindAndArity(className: String, packageFqName: Jc.c_2): d_2? {
            var kind: jc.e? = null
            for (candidate in jc.e.values()) {
                // The first kind in values() order that matches wins, so kinds sharing a prefix
                // depend on declaration order.
                if (candidate.a == packageFqName && t_2.K(className, candidate.b)) {
                    kind = candidate
                    break
                }
            }
            if (kind != null) {
                val suffix = className.substring(kind.b.length)
                var arity: Int? = null
                // When className equals the prefix, the empty suffix gives no arity and the result
                // is null.
                if (suffix.length != 0) {
                    var number = 0
                    var allDigits = true
                    for (ch in suffix) {
                        // Any character outside '0'..'9' gives a digit outside 0..9 and rejects
                        // the whole suffix.
                        val digit = ch - '0'
                        if (digit < 0 || digit >= 10) {
                            allDigits = false
                            break
                        }
                        number = number * 10 + digit
                    }
                    if (allDigits) {
                        arity = number
                    }
                }
                if (arity != null) {
                    return d_2(kind, arity)
                }
            }
            return null
        }
    }
}
