/*
 * Scores how warm or cool colors are for one input color: a ring of colors at each whole hue with
 * the input's chroma and tone is built, each ring color and the input gets a score from its L*a*b*
 * hue and chroma, and all are sorted by score. Each getter fills a private cache on first read and
 * reuses it afterwards, and they read one another, so any of them may be called first.
 */
package app.color2

import app.color.ToneSolverMath
import com.google.android.material.color.utilities.ColorUtils
import com.google.android.material.color.utilities.Hct
import kotlin.math.cos
import kotlin.math.pow

class TemperatureCache(
    val input: Hct,
) {
    private var cachedHct: Hct? = null

    private var sortedTonesCache: MutableList<Hct>? = null
    private var hueRingCache: List<Hct>? = null
    private var temperatureScoresCache: MutableMap<Hct, Double>? = null

    val hueRing: List<Hct> get() {
        if (hueRingCache != null) return hueRingCache!!

        val precomputedHues = ArrayList<Hct>()
        // The range is inclusive, so the ring holds 361 colors, and hues 0 and 360 both appear.
        for (i in 0..360) {
            val color = Hct.from(i.toDouble(), input.chroma, input.tone)
            precomputedHues.add(color)
        }
        val resultCache = precomputedHues.toList()
        hueRingCache = resultCache
        return resultCache
    }

    val sortedTones: List<Hct> get() {
        if (sortedTonesCache != null) return sortedTonesCache!!

        // The input is appended so it is ranked among the ring colors, giving 362 entries.
        val gradient = hueRing.toMutableList()
        gradient.add(input)
        gradient.sortWith(compareBy { temperatureScores[it] })

        sortedTonesCache = gradient
        return sortedTonesCache!!
    }

    val temperatureScores: Map<Hct, Double> get() {
        if (temperatureScoresCache != null) return temperatureScoresCache!!

        val hueScoreMap = hueRing.toMutableList()
        hueScoreMap.add(input)

        val scoreMap = HashMap<Hct, Double>()
        for (hct in hueScoreMap) {
            val redFinal: Int = hct.toInt() shr 16 and 255
            val greenFinal: Int = hct.toInt() shr 8 and 255
            val blueFinal: Int = hct.toInt() and 255
            var r = ColorUtils.linearized(redFinal)
            val g = ColorUtils.linearized(greenFinal)
            val b = ColorUtils.linearized(blueFinal)

            val matrix = ToneSolverMath.SRGB_TO_XYZ
            val whitePoint = ColorUtils.whitePointD65()
            // Dividing by the D65 white point gives the ratios that labF expects.
            val x = (matrix[0][0] * r + matrix[0][1] * g + matrix[0][2] * b) / whitePoint[0]
            val y = (matrix[1][0] * r + matrix[1][1] * g + matrix[1][2] * b) / whitePoint[1]
            val z = (matrix[2][0] * r + matrix[2][1] * g + matrix[2][2] * b) / whitePoint[2]

            val fx: Double = ToneSolverMath.labF(x)
            val fy: Double = ToneSolverMath.labF(y)
            val fz: Double = ToneSolverMath.labF(z)

            val l: Double = 116.0 * fy - 16
            val a: Double = 500 * (fx - fy)
            val bb: Double = 200 * (fy - fz)

            // Warmth is scored from the L*a*b* hue angle and chroma
            var aX = Math.atan2(bb, a) * (180.0 / Math.PI)
            val aY = Math.hypot(a, bb)

            // Folds the atan2 result into [0, 360): for example, -90 stays -90 after the modulo
            // and then becomes 270.
            aX = aX % 360.0

            if (aX < 0) aX += 360

            val c: Double = aY.pow(1.07) * 0.02

            // The hue is measured from 50 degrees. A Lab hue of 50 gives cos 1 and a score of -0.5
            // + c, a hue of 230 gives cos -1 and -0.5 - c, and a gray with c = 0 scores -0.5.
            var h: Double = (aX - 50) % 360.0
            if (h < 0) h += 360

            val uScore = -0.5 + c * cos(h * (Math.PI / 180.0))

            scoreMap[hct] = uScore
        }
        temperatureScoresCache = scoreMap
        return scoreMap
    }

    val coldest: Hct get() = sortedTones[0]

    val warmest: Hct get() = sortedTones[sortedTones.size - 1]

    /**
     * Places hct on a scale from the coldest score (0) to the warmest (1): with min -1, max 1 and
     * a score of 0, the result is 0.5. hct must be a key of temperatureScores, or the !! throws.
     */
    fun relativeTemperature(hct: Hct): Double {
        val scores = temperatureScores
        val max = scores[warmest]!!
        val min = scores[coldest]!!
        val range = max - min
        val selfHeat = scores[hct]!! - scores[coldest]!!

        // When all scores are equal, the range is zero, so the midpoint is returned instead of
        // dividing.
        return if (range == 0.0) 0.5 else {
            selfHeat / range
        }
    }

    /**
     * Equality and hash depend only on input, since every cached value is derived from it.
     */
    override fun hashCode(): Int = input.toInt()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemperatureCache) return false
        if (input != other.input) return false
        return true
    }

    override fun toString(): String = "TemperatureCache(input=$input)"
}
