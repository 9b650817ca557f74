/*
 * Resolves one field of a colour role from a DynamicScheme by the fixed index: a palette, a tone,
 * a ContrastCurve, a role from dynamicColors, or the constant 0.0 at index 21. Tones depend on
 * isDark and variant, and also on contrastLevel for index 27 and the final branch.
 */
package app.colors

import com.google.android.material.color.utilities.ContrastCurve
import com.google.android.material.color.utilities.DynamicScheme
import com.google.android.material.color.utilities.Variant

class SurfaceValueMapper(val index: Int) : (Any?) -> Any {

    /**
     * A non-DynamicScheme argument throws ClassCastException. scheme.isDark picks the first value of each
     * pair.
     */
    override fun invoke(scheme: Any?): Any {
        scheme as DynamicScheme
        return when (index) {
            0 -> dynamicColors.tertiaryFixedDim()
            1 -> scheme.primaryPalette
            2 -> dynamicColors.tertiaryFixed()
            3 -> ContrastCurve(4.5, 7.0, 11.0, 21.0)
            4 -> scheme.tertiaryPalette
            5 -> when {
                // Monochrome uses 10.0 dark and 90.0 light, whereas other variants use 20.0 and
                // 100.0.
                scheme.variant == Variant.MONOCHROME -> when {
                    scheme.isDark -> 10.0
                    else -> 90.0
                }
                else -> when {
                    scheme.isDark -> 20.0
                    else -> 100.0
                }
            }
            6 -> dynamicColors.tertiary()
            7 -> ContrastCurve(4.5, 7.0, 11.0, 21.0)
            8 -> scheme.neutralVariantPalette
            9 -> when {
                scheme.isDark -> 80.0
                else -> 30.0
            }
            10 -> ContrastCurve(3.0, 4.5, 7.0, 11.0)
            11 -> scheme.primaryPalette
            12 -> when {
                scheme.variant == Variant.MONOCHROME -> 100.0
                else -> 10.0
            }
            13 -> dynamicColors.primaryFixedDim()
            14 -> dynamicColors.primaryFixed()
            15 -> ContrastCurve(4.5, 7.0, 11.0, 21.0)
            16 -> scheme.tertiaryPalette
            // Indices 17 and 18 return equal but separate ContrastCurve instances, each built anew
            // per call.
            17 -> ContrastCurve(1.0, 1.0, 3.0, 4.5)
            18 -> ContrastCurve(1.0, 1.0, 3.0, 4.5)
            19 -> scheme.secondaryPalette
            20 -> when { scheme.isDark -> 80.0; else -> 40.0 }
            21 -> 0.0
            22 -> ContrastCurve(3.0, 4.5, 7.0, 7.0)
            23 -> scheme.neutralVariantPalette
            24 -> when { scheme.isDark -> 30.0; else -> 80.0 }
            25 -> ContrastCurve(1.0, 1.0, 3.0, 4.5)
            26 -> scheme.neutralPalette
            // Example: a dark scheme gets 4.0 at contrastLevel 0, 2.0 at 0.5 and 0.0 at 1.0.
            27 -> when {
                // With scheme.isDark set, the value comes from the ContrastCurve by scheme.contrastLevel. Otherwise it is
                // fixed at 100.0.
                scheme.isDark -> ContrastCurve(4.0, 4.0, 2.0, 0.0).getContrast(scheme.contrastLevel)
                else -> 100.0
            }
            // Indices beyond 28 go to the else below. Dark schemes get 6.0, and light ones get
            // 87.0 at contrastLevel 0, falling to 75.0 at 1.0.
            28 -> scheme.neutralPalette
            else ->  when { scheme.isDark -> 6.0; else -> ContrastCurve(87.0, 87.0, 80.0, 75.0).getContrast(scheme.contrastLevel) }
        }
    }
}
