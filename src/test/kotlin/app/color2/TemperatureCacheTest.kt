/*
 * Checks a temperature cache against the colour library's own. Raw and relative temperatures must
 * agree, and the sorted ring of hues must run from coldest to warmest.
 */
package app.color2

import com.google.android.material.color.utilities.Hct
import org.junit.Assert.assertEquals
import org.junit.Test
import com.google.android.material.color.utilities.TemperatureCache as LibraryTemperatureCache

class TemperatureCacheTest {
    @Test
    fun relativeTemperatureMatchesTheColourLibraryAndRingIsSortedColdToWarm() {
        for (argb in listOf(0xFF6750A4.toInt(), 0xFFFF5722.toInt(), 0xFF00897B.toInt())) {
            val input = Hct.fromInt(argb)
            val cache = TemperatureCache(input)
            assertEquals(LibraryTemperatureCache(input).getRelativeTemperature(input), cache.relativeTemperature(input), 1e-9)
            assertEquals(362, cache.sortedTones.size)
            // Scores read in ring order must already be in ascending order.
            val scores = cache.sortedTones.map { cache.temperatureScores.getValue(it) }
            assertEquals(scores.sorted(), scores)
            // Relative temperature is exactly 0 for the coldest colour and exactly 1 for the
            // warmest.
            assertEquals(0.0, cache.relativeTemperature(cache.coldest), 0.0)
            assertEquals(1.0, cache.relativeTemperature(cache.warmest), 0.0)
            assertEquals(LibraryTemperatureCache.rawTemperature(input), cache.temperatureScores.getValue(input), 1e-12)
        }
    }
}
