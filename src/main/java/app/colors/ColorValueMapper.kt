/*
 * Resolves one field of a colour role from a DynamicScheme, chosen by the index fixed at
 * construction: a tonal palette, a tone as a Double, a ContrastCurve, or another role taken from
 * dynamicColors. Apart from the palettes, the scheme's isDark, variant and contrastLevel decide
 * which values come back. Results are typed Any, so a caller must cast each one to the type its
 * index produces.
 */
package app.colors

import com.google.android.material.color.utilities.ContrastCurve
import com.google.android.material.color.utilities.DynamicColor
import com.google.android.material.color.utilities.DynamicScheme
import com.google.android.material.color.utilities.Variant

/**
 * index is read on every call, and any value outside 0 to 28 falls into the final else branch.
 */
class ColorValueMapper(val index: Int) : (Any?) -> Any {

    /**
     * A non-DynamicScheme argument throws ClassCastException. scheme.isDark picks between paired tones, with
     * the first value for true.
     */
    override fun invoke(scheme: Any?): Any {
        scheme as DynamicScheme
        return when (index) {
            0 -> if (scheme.isDark) 80.0 else 40.0
            1 -> scheme.primaryPalette
            2 -> when {
                // Monochrome schemes use the extremes, 100 when dark and 0 when light, where other
                // variants use 80 and 40.
                scheme.variant == Variant.MONOCHROME -> if (scheme.isDark) 100.0 else 0.0
                else -> if (scheme.isDark) 80.0 else 40.0
            }
            // A ContrastCurve holds the values for low, normal, medium and high contrast.
            // getContrast interpolates between them, so this curve yields 4.5 at contrastLevel 0.
            3 -> ContrastCurve(3.0, 4.5, 7.0, 7.0)
            4 -> scheme.neutralPalette
            5 -> when {
                // With scheme.isDark set, the tone is picked from the four ContrastCurve values by scheme.contrastLevel.
                // Otherwise a different set of four is used.
                scheme.isDark -> ContrastCurve(10.0, 10.0, 11.0, 12.0).getContrast(scheme.contrastLevel)
                else -> ContrastCurve(96.0, 96.0, 96.0, 95.0).getContrast(scheme.contrastLevel)
            }
            6 -> scheme.neutralPalette
            7 -> when {
                scheme.isDark -> 6.0
                else -> 98.0
            }
            8 -> scheme.primaryPalette
            9 -> when {
                scheme.variant == Variant.MONOCHROME -> 40.0
                else -> 90.0
            }
            10 -> scheme.neutralPalette
            11 -> ContrastCurve(1.0, 1.0, 3.0, 4.5)
            12 -> scheme.tertiaryPalette
            13 -> when {
                scheme.variant == Variant.MONOCHROME -> 90.0
                else -> 30.0
            }
            14 -> dynamicColors.tertiaryFixedDim()
            15 -> dynamicColors.tertiaryFixed()
            16 -> ContrastCurve(3.0, 4.5, 7.0, 11.0)
            17 -> scheme.tertiaryPalette
            // Monochrome is inverted here: 0.0 when scheme.isDark is set, 100.0 otherwise. Other
            // schemes that pass isFidelity derive their value from tertiaryContainer's tone and 4.5.
            18 -> when { scheme.variant == Variant.MONOCHROME -> when { scheme.isDark -> 0.0; else -> 100.0 }
                else -> {
                    // tertiaryContainer's tone function is applied to this same scheme, so the
                    // result follows that role's own tone rule rather than a constant.
                    val roles = dynamicColors
                    when {
                        !isFidelity(scheme) -> if (scheme.isDark) 90.0 else 30.0
                        else -> DynamicColor.foregroundTone((roles.tertiaryContainer().tone.apply(scheme) as Number).toDouble(), 4.5)
                    }
                }
            }
            19 -> dynamicColors.tertiaryContainer()
            20 -> if (scheme.isDark) 90.0 else 20.0
            21 -> ContrastCurve(3.0, 4.5, 7.0, 11.0)
            22 -> scheme.errorPalette
            23 -> when {
                scheme.variant == Variant.MONOCHROME -> when {
                    scheme.isDark -> 90.0
                    else -> 10.0
                }
                else -> when { scheme.isDark -> 90.0; else -> 30.0 }
            }
            24 -> dynamicColors.errorContainer()
            25 -> ContrastCurve(3.0, 4.5, 7.0, 11.0)
            26 -> scheme.neutralPalette
            27 -> when {
                // Example: a dark scheme gets 24.0 at contrastLevel 0, 29.0 at 0.5 and 31.5 at
                // 0.75, halfway to 34.0. Light schemes ignore contrastLevel.
                scheme.isDark -> ContrastCurve(24.0, 24.0, 29.0, 34.0).getContrast(scheme.contrastLevel)
                else -> 98.0
            }
            28 -> scheme.tertiaryPalette
            else -> when { scheme.variant == Variant.MONOCHROME -> 100.0; else -> 10.0 }
        }
    }
}
