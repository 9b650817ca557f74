/*
 * Gathers helpers that are not related to each other. The kind of an instance picks which value
 * zza returns, and d ranks two integers it gets from versions. The companion holds shared
 * instances for kinds 11 and 21 to 29. It also has static helpers: fixed numbers chosen by level
 * or by platform and hue band, tone searches, HSV to sRGB conversion, a path and a buffer builder,
 * and a lookup by key. maxToneFor and minToneFor feed the result of findTone into L0.c_2.o.
 */
package app.util

import F2.q_2
import android.content.Context
import android.graphics.Path
import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import com.google.android.gms.common.api.internal.w_2
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzpe
import com.google.android.gms.internal.measurement.zzpt
import com.google.android.gms.internal.measurement.zzql
import com.google.android.gms.internal.measurement.zzqr
import e5.D_2
import e5.v_2
import model.KeyedOption

class FeatureFlagProvider(val kind: Int) : V4.d_2, fb.g, Z2.b_2, w_2, v_2 {

    /**
     * Any source gives kind 13, which zza treats through its else branch. The argument is not
     * stored.
     */
    constructor(source: q_2) : this(13)

    override fun b(message: String) {
        Log.d("TestingShit", "API: " + message)
    }

    /**
     * Fills a new c_2 with the results of versions.b and versions.h (called with true) and a
     * three-way rank. For example, local 3 and remote 5 give 1, local 5 and remote 5 give -1, and
     * both 0 give 0. The zero case is tested first, because otherwise it would give -1.
     */
    override fun d(context: Context, name: String, versions: V4.b_2): V4.c_2 {
        val result = V4.c_2()
        result.a = versions.b(context, name)
        val remote = versions.h(context, name, true)
        result.b = remote
        val local = result.a
        // 0 when neither side is available, -1 when the local one is at least as new, else 1
        result.c = if (local == 0 && remote == 0) {
            0
        } else if (local >= remote) {
            -1
        } else {
            1
        }
        return result
    }

    /**
     * Joins the arguments with ", " after a prefix of this instance's hash code. With a hash of
     * 42, describe(1, "a") yields "42, 1, a".
     */
    fun describe(vararg components: Any?): String {
        return components.joinToString(prefix = hashCode().toString() + ", ")
    }

    /**
     * Only kind chooses the source. Kinds 21 and 22 skip the D_2.a read, and 25 and 26 narrow
     * their result to Int. Any other kind, including 11, 13 and 29, falls to zzoy.zzJ().
     */
    override fun zza(): Any {
        return when (kind) {
            21 -> zzpe.zza()
            22 -> zzpt.zza()
            23 -> {
                D_2.a
                zzql.zzd()
            }
            24 -> {
                D_2.a
                zzqr.zza()
            }
            25 -> {
                D_2.a
                zzoy.zzal().toInt()
            }
            26 -> {
                D_2.a
                zzoy.zzaq().toInt()
            }
            27 -> {
                D_2.a
                zzoy.zzn()
            }
            28 -> {
                D_2.a
                zzoy.zzT()
            }
            else -> {
                D_2.a
                zzoy.zzJ()
            }
        }
    }

    companion object {
        /**
         * One shared instance is kept per kind, built when the companion is initialised.
         */
        @JvmField
        val KIND_11 = FeatureFlagProvider(11)

        @JvmField
        val KIND_21 = FeatureFlagProvider(21)

        @JvmField
        val KIND_22 = FeatureFlagProvider(22)

        @JvmField
        val KIND_23 = FeatureFlagProvider(23)

        @JvmField
        val KIND_24 = FeatureFlagProvider(24)

        @JvmField
        val KIND_25 = FeatureFlagProvider(25)

        @JvmField
        val KIND_26 = FeatureFlagProvider(26)

        @JvmField
        val KIND_27 = FeatureFlagProvider(27)

        @JvmField
        val KIND_28 = FeatureFlagProvider(28)

        @JvmField
        val KIND_29 = FeatureFlagProvider(29)

        /**
         * Each listed level maps to a fixed set of four values whose first two equal the level.
         * Comparison is exact, so 5.0 falls through to the last line and gives (5.0, 5.0, 7.0,
         * 21.0).
         */
        @JvmStatic
        fun contrastCurve(level: Double): da.q_2 {
            if (level == 1.5) {
                return da.q_2(1.5, 1.5, 3.0, 4.5)
            }
            if (level == 3.0) {
                return da.q_2(3.0, 3.0, 4.5, 7.0)
            }
            if (level == 4.5) {
                return da.q_2(4.5, 4.5, 7.0, 11.0)
            }
            if (level == 6.0) {
                return da.q_2(6.0, 6.0, 7.0, 11.0)
            }
            if (level == 7.0) {
                return da.q_2(7.0, 7.0, 11.0, 21.0)
            }
            if (level == 9.0) {
                return da.q_2(9.0, 9.0, 11.0, 21.0)
            }
            if (level == 11.0) {
                return da.q_2(11.0, 11.0, 21.0, 21.0)
            }
            if (level == 21.0) {
                return da.q_2(21.0, 21.0, 21.0, 21.0)
            }
            return da.q_2(level, level, 7.0, 21.0)
        }

        /**
         * On PHONE, dark gives 6.0 only for a hue in [105, 125) and 14.0 otherwise, while light
         * gives 18.0. Any other platform gives 12.0. For example, hue 110, dark, on PHONE gives
         * 6.0.
         */
        @JvmStatic
        fun neutralChroma(color: ea.b_2, isDark: Boolean, platform: ha.a_2): Double {
            val hue = neutralHue(color)
            return if (platform == ha.a_2.PHONE) {
                if (isDark) {
                    if (hue >= 105.0 && hue < 125.0) 6.0 else 14.0
                } else {
                    18.0
                }
            } else {
                12.0
            }
        }

        /**
         * Off PHONE the result is 20.0 unless the hue is in [250, 270). On PHONE, or inside that
         * band, it is 28.0. For example, hue 260 off PHONE gives 28.0.
         */
        @JvmStatic
        fun altNeutralChroma(color: ea.b_2, platform: ha.a_2): Double {
            val hue = altNeutralHue(color)
            return if (platform != ha.a_2.PHONE && !(hue >= 250.0 && hue < 270.0)) 20.0 else 28.0
        }

        /**
         * The suffix is matched without regard to case, so "A.CLASS" also returns false.
         */
        @JvmStatic
        fun isNotClassFile(path: Ld.r_2): Boolean {
            Md.e.e
            return !path.b().endsWith(".class", true)
        }

        /**
         * Clamps the size to 4096..1048576 before passing it on. So 100 becomes 4096, 2000000
         * becomes 1048576, and negative sizes become 4096.
         */
        @JvmStatic
        fun boundedBuffer(size: Int): Pa.t_2 {
            val clamped = Math.min(1048576, Math.max(4096, size))
            return Pa.t_2(Ld.e(), clamped)
        }

        /**
         * Steps the tone by 1, down when decreasing and up otherwise. A tone is kept as best when
         * its color's c beats the best color's c. The search stops when the best c reaches the
         * requested chroma or the stepped tone leaves 0..100, and it returns the best tone. That
         * is the start tone if no step improved on it.
         */
        @JvmStatic
        fun findTone(hue: Double, chroma: Double, tone: Double, decreasing: Boolean): Double {
            var color = ea.a_2.c(hue, chroma, tone)
            var current = tone
            var best = tone
            while (true) {
                val currentChroma = color.c
                if (!(currentChroma < chroma) || current < 0.0 || current > 100.0) {
                    return best
                }
                current += if (decreasing) -1.0 else 1.0
                val next = ea.a_2.c(hue, chroma, current)
                if (currentChroma < next.c) {
                    best = current
                    color = next
                }
            }
        }

        /**
         * The value array has one entry fewer than the boundary array, and the boundaries run from
         * 0 to 360.
         */
        @JvmStatic
        fun neutralHue(color: ea.b_2): Double {
            return f3.t_2.k(
                color,
                doubleArrayOf(0.0, 71.0, 124.0, 253.0, 278.0, 300.0, 360.0),
                doubleArrayOf(10.0, 0.0, 10.0, 0.0, 10.0, 0.0)
            )
        }

        /**
         * Ignores case, and returns the first match in declaration order, or null if nothing
         * matches.
         */
        @JvmStatic
        fun findByKey(key: String): KeyedOption? {
            return KeyedOption.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }
        }

        /**
         * Builds a new Path that holds one straight segment from start to end.
         */
        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        /**
         * Follows the same pattern as neutralHue, with six boundaries and five values that
         * alternate between -14 and 10.
         */
        @JvmStatic
        fun altNeutralHue(color: ea.b_2): Double {
            return f3.t_2.k(
                color,
                doubleArrayOf(0.0, 38.0, 105.0, 140.0, 333.0, 360.0),
                doubleArrayOf(-14.0, 10.0, -14.0, 10.0, -14.0)
            )
        }

        /**
         * Throws IllegalArgumentException when hue, saturation or value is out of range, and NaN
         * also fails the negated checks. Alpha is passed on unchecked. Red, green and blue use
         * offsets 5, 3 and 1, so hue 0, saturation 1 and value 1 give (1, 0, 0).
         */
        @JvmStatic
        fun hsv(hue: Float, saturation: Float, value: Float, alpha: Float = 1.0f): Color {
            val colorSpace = ColorSpaces.Srgb
            if (!(0.0f <= hue) || !(hue <= 360.0f) || !(0.0f <= saturation) || !(saturation <= 1.0f) ||
                !(0.0f <= value) || !(value <= 1.0f)
            ) {
                throw IllegalArgumentException("HSV ($hue, $saturation, $value) must be in range (0..360, 0..1, 0..1)")
            }
            return Color(
                hsvComponent(hue, saturation, value, 5),
                hsvComponent(hue, saturation, value, 3),
                hsvComponent(hue, saturation, value, 1),
                alpha,
                colorSpace
            )
        }

        /**
         * k places the hue on a 0..6 wheel shifted by offset. The clamped weight removes that
         * share of saturation times value. For example, hue 120 with offset 5 gives k 1, weight 1,
         * and a result of value minus saturation times value.
         */
        @JvmStatic
        fun hsvComponent(hue: Float, saturation: Float, value: Float, offset: Int): Float {
            val k = (hue / 60.0f + offset) % 6.0f
            return value - Math.max(0.0f, Math.min(k, Math.min(4 - k, 1.0f))) * (saturation * value)
        }

        /**
         * Searches downward from tone 100 using palette.a and palette.b, then passes the tone with
         * lower and upper to L0.c_2.o.
         */
        @JvmStatic
        fun maxToneFor(palette: ga.b_2, lower: Double, upper: Double): Double {
            return L0.c_2.o(findTone(palette.a, palette.b * 1.0, 100.0, true), lower, upper)
        }

        /**
         * Runs the same search upward from tone 0.
         */
        @JvmStatic
        fun minToneFor(palette: ga.b_2, lower: Double, upper: Double): Double {
            return L0.c_2.o(findTone(palette.a, palette.b, 0.0, false), lower, upper)
        }
    }
}
