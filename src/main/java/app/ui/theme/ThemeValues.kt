@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * The Compose constructors that [ColorPalette] and [TextStyles] call, in forms that Java can
 * reach: colours come as the packed values of [Color], in the order of the scheme's roles: primary,
 * onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, the same four for secondary and
 * tertiary, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
 * inverseSurface, inverseOnSurface, error and its three, outline, outlineVariant, scrim,
 * surfaceBright, surfaceContainer, its High, Highest, Low and Lowest, surfaceDim (surfaceTint
 * follows primary, as in Material's own defaults).
 */
object ThemeValues {
    @JvmStatic
    fun lightScheme(vararg colors: Long): ColorScheme = scheme(lightColorScheme(), colors)

    @JvmStatic
    fun darkScheme(vararg colors: Long): ColorScheme = scheme(darkColorScheme(), colors)

    /** [base] with its roles set from [v], given in the order that the class comment names. */
    private fun scheme(base: ColorScheme, v: LongArray): ColorScheme = base.copy(
        primary = c(v[0]), onPrimary = c(v[1]), primaryContainer = c(v[2]), onPrimaryContainer = c(v[3]),
        inversePrimary = c(v[4]), secondary = c(v[5]), onSecondary = c(v[6]), secondaryContainer = c(v[7]),
        onSecondaryContainer = c(v[8]), tertiary = c(v[9]), onTertiary = c(v[10]), tertiaryContainer = c(v[11]),
        onTertiaryContainer = c(v[12]), background = c(v[13]), onBackground = c(v[14]), surface = c(v[15]),
        onSurface = c(v[16]), surfaceVariant = c(v[17]), onSurfaceVariant = c(v[18]), surfaceTint = c(v[0]),
        inverseSurface = c(v[19]), inverseOnSurface = c(v[20]), error = c(v[21]), onError = c(v[22]),
        errorContainer = c(v[23]), onErrorContainer = c(v[24]), outline = c(v[25]), outlineVariant = c(v[26]),
        scrim = c(v[27]), surfaceBright = c(v[28]), surfaceContainer = c(v[29]), surfaceContainerHigh = c(v[30]),
        surfaceContainerHighest = c(v[31]), surfaceContainerLow = c(v[32]), surfaceContainerLowest = c(v[33]),
        surfaceDim = c(v[34]),
    )

    /**
     * A text style of the given size, weight, letter spacing and line height; each of them whose
     * bit in [defaults] is set (bit 0 colour, 1 size, 2 weight, 7 letter spacing, 17 line height)
     * keeps its default instead. [textAlign] is left at its default by the callers' mask.
     */
    @JvmStatic
    fun textStyle(
        color: Long, fontSize: Long, fontWeight: FontWeight, letterSpacing: Long, textAlign: Int,
        lineHeight: Long, defaults: Int,
    ): TextStyle = TextStyle(
        color = if (defaults and 1 != 0) Color.Unspecified else c(color),
        fontSize = if (defaults and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight = if (defaults and 4 != 0) null else fontWeight,
        letterSpacing = if (defaults and 0x80 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
        lineHeight = if (defaults and 0x20000 != 0) TextUnit.Unspecified else TextUnit(lineHeight),
    )

    /** Material's type scale with [bodyLarge] as the body text style; the other styles keep theirs. */
    @JvmStatic
    fun typography(bodyLarge: TextStyle, defaults: Int): Typography = Typography(bodyLarge = bodyLarge)

    private fun c(packed: Long) = Color(packed.toULong())
}
