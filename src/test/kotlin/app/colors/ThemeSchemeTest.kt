package app.colors

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette
import org.junit.Assert.assertEquals
import org.junit.Test

/** The theme's 35 positional colours land in their roles (the app's theme starts from these schemes). */
class ThemeSchemeTest {
    @Test
    fun positionalColoursFillTheirRoles() {
        val light = ColorPalette.lightColors
        assertEquals(Color(0xFF4C662B), light.primary)
        assertEquals(light.primary, light.surfaceTint)
        assertEquals(Color(0xFFBA1A1A), light.error)
        assertEquals(Color(0xFFDADBD0), light.surfaceDim)
        val dark = ColorPalette.darkColors
        assertEquals(Color(4289843594L), dark.primary)
        assertEquals(Color(4279374862L), dark.surfaceDim)
    }
}
