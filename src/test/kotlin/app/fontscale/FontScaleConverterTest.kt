/*
 * Checks a table-driven sp-to-dp converter: interpolation between table rows, the inverse dp-to-sp
 * lookup, sign kept for negatives, equality by table contents and rejection of tables of unequal
 * length.
 */
package app.fontscale

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FontScaleConverterTest {
    @Test
    fun interpolatesBothWaysKeepingSignAndScalingPastTheTable() {
        val converter = FontScaleConverter(floatArrayOf(8f, 10f, 20f), floatArrayOf(12f, 15f, 25f))
        assertEquals(15f, converter.convertSpToDp(10f), 1e-4f)
        // 15 sp is halfway from 10 to 20, so the result is halfway from 15 to 25 dp: 15 + 0.5 × 10
        // = 20.
        assertEquals(20f, converter.convertSpToDp(15f), 1e-4f)
        assertEquals(-20f, converter.convertSpToDp(-15f), 1e-4f)
        assertEquals(6f, converter.convertSpToDp(4f), 1e-4f) // below the table: from (0, 0)
        assertEquals(50f, converter.convertSpToDp(40f), 1e-4f) // past the table: last ratio 25 / 20
        assertEquals(15f, converter.convertDpToSp(20f), 1e-4f)
        assertEquals(FontScaleConverter(floatArrayOf(1f), floatArrayOf(2f)), FontScaleConverter(floatArrayOf(1f), floatArrayOf(2f)))
        assertThrows(IllegalArgumentException::class.java) { FontScaleConverter(floatArrayOf(1f), floatArrayOf()) }
    }
}
