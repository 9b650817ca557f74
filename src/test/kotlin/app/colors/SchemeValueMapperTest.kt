package app.colors

import com.google.android.material.color.utilities.Hct
import com.google.android.material.color.utilities.MaterialDynamicColors
import com.google.android.material.color.utilities.SchemeFidelity
import com.google.android.material.color.utilities.SchemeMonochrome
import com.google.android.material.color.utilities.SchemeTonalSpot
import org.junit.Assert.assertEquals
import org.junit.Test

class SchemeValueMapperTest {
    @Test
    fun containerTonesFollowVariantDarknessAndContrast() {
        val source = Hct.fromInt(0xFF4285F4.toInt())
        val primaryContainer = SchemeValueMapper(MaterialDynamicColors(), 4)
        // fidelity keeps the source tone; monochrome and the rest use fixed tones by darkness
        assertEquals(source.tone, primaryContainer(SchemeFidelity(source, false, 0.0)) as Double, 1e-9)
        assertEquals(25.0, primaryContainer(SchemeMonochrome(source, false, 0.0)))
        assertEquals(85.0, primaryContainer(SchemeMonochrome(source, true, 0.0)))
        assertEquals(90.0, primaryContainer(SchemeTonalSpot(source, false, 0.0)))
        // surface container low: the contrast level picks along the curve (10, 10, 11, 12) in dark
        assertEquals(11.0, ColorValueMapper(5)(SchemeTonalSpot(source, true, 0.5)) as Double, 1e-9)
        assertEquals(96.0, ColorValueMapper(5)(SchemeTonalSpot(source, false, 0.5)) as Double, 1e-9)
    }
}
