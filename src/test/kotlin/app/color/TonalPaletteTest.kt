/*
 * Compares the palette's tones for several seed colours with tones from the colour library's HCT
 * solver at the seed's hue, with chroma raised to at least 48. It also checks that results are
 * cached and which tones form the content and container pair.
 */
package app.color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.android.material.color.utilities.Cam16
import com.google.android.material.color.utilities.Hct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TonalPaletteTest {
    @Test
    fun tonesMatchTheHctSolverAtChromaAtLeast48() {
        // The constructor arguments are tone indices: the pair's content colour comes from index 2
        // and its container colour from index 9.
        val palette = TonalPalette(2, 9)
        for (seed in listOf(0xFF6750A4.toInt(), 0xFF00FF00.toInt(), 0xFF808080.toInt(), 0xFFFF5722.toInt(), 0xFF0000FF.toInt())) {
            val cam = Cam16.fromInt(seed)
            val chroma = maxOf(48.0, cam.chroma)
            val expected = PaletteTones.TONES.map { Hct.from(cam.hue, chroma, it.toDouble()).toInt() }
            // Color.value is the packed ULong form of the colour; toLong keeps its bits.
            val tones = palette.computeTones(Color(seed).value.toLong())
            assertEquals(expected, tones.map { it.toArgb() })
            // assertSame shows that a second call with the same colour returns the very same list.
            assertSame(tones, palette.computeTones(Color(seed).value.toLong()))
        }
        // tone 0 and 100 are black and white whatever the hue
        val tones = palette.computeTones(Color(0xFF6750A4.toInt()).value.toLong())
        assertEquals(0xFF000000.toInt(), tones.first().toArgb())
        assertEquals(0xFFFFFFFF.toInt(), tones.last().toArgb())
        val pair = palette.pairFor(Color(0xFF6750A4.toInt()).value.toLong())
        assertEquals(tones[2].value.toLong(), pair.contentColor)
        assertEquals(tones[9].value.toLong(), pair.containerColor)
    }
}
