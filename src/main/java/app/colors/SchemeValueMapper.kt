/*
 * Produces one piece of a colour role definition from a DynamicScheme, selected by the index given
 * at construction. Most indices build a ToneDeltaPair that links two roles fetched from receiverId
 * and asks for their tones to differ by 10. Indices 4, 5 and 15 instead compute a tone as a Double
 * from the scheme's variant, darkness and palettes. receiverId is only used to fetch roles, and
 * the scheme argument is only read.
 */
package app.colors

import com.google.android.material.color.utilities.DislikeAnalyzer
import com.google.android.material.color.utilities.DynamicScheme
import com.google.android.material.color.utilities.Hct
import com.google.android.material.color.utilities.MaterialDynamicColors
import com.google.android.material.color.utilities.ToneDeltaPair
import com.google.android.material.color.utilities.TonePolarity
import com.google.android.material.color.utilities.Variant

/**
 * receiverId supplies the role objects placed into each pair. index is matched on every call, and
 * values outside 0 to 15 take the final branch, which pairs secondaryContainer with secondary.
 */
class SchemeValueMapper(
    val receiverId: MaterialDynamicColors,
    val index: Int
) : (Any?) -> Any {

    /**
     * Input must be a DynamicScheme, otherwise a ClassCastException is thrown. Every ToneDeltaPair branch passes
     * 10.0, pairs LIGHTER with true and NEARER with false, and differs only in the two receiverId
     * values.
     */
    override fun invoke(input: Any?): Any {
        val scheme = input as DynamicScheme
        when (index) {
            0 -> {
                // The Fixed role comes first in every LIGHTER pair, and the Container role comes
                // first in every NEARER pair. The other role of the pair comes second.
                return ToneDeltaPair(
                    receiverId.tertiaryFixed(),
                    receiverId.tertiaryFixedDim(),
                    10.0,
                    TonePolarity.LIGHTER,
                    true
                )
            }

            1 -> {
                return ToneDeltaPair(
                    receiverId.tertiaryFixed(),
                    receiverId.tertiaryFixedDim(),
                    10.0,
                    TonePolarity.LIGHTER,
                    true
                )
            }

            2 -> {
                return ToneDeltaPair(
                    receiverId.primaryContainer(),
                    receiverId.primary(),
                    10.0,
                    TonePolarity.NEARER,
                    false
                )
            }

            3 -> {
                return ToneDeltaPair(
                    receiverId.primaryFixed(),
                    receiverId.primaryFixedDim(),
                    10.0,
                    TonePolarity.LIGHTER,
                    true
                )
            }

            4 -> {
                // isFidelity(scheme) is tested before MONOCHROME, so such a scheme takes the source tone
                // even when monochrome. Index 5 tests the two in the opposite order.
                return if (isFidelity(scheme)) {
                    // The seed colour's own tone is used as is, so a seed of tone 62.3 yields 62.3
                    // and the result is not limited to the constants below.
                    scheme.sourceColorHct.tone
                } else if (scheme.variant == Variant.MONOCHROME) {
                    // Monochrome runs opposite to the other variants: 25.0 light and 85.0 dark,
                    // against 90.0 light and 30.0 dark.
                    if (scheme.isDark) 85.0 else 25.0
                } else {
                    if (scheme.isDark) 30.0 else 90.0
                }
            }

            5 -> {
                if (scheme.variant == Variant.MONOCHROME) {
                    // Monochrome tones here differ from index 4's: 60.0 dark and 49.0 light.
                    return if (scheme.isDark) 60.0 else 49.0
                }
                if (!isFidelity(scheme)) {
                    return if (scheme.isDark) 30.0 else 90.0
                }
                // Only schemes that pass isFidelity reach this point. The tone comes from the tertiary palette's hue
                // and chroma at the source tone.
                val sourceTone = scheme.sourceColorHct.tone
                val palette = scheme.tertiaryPalette
                // fixIfDisliked may return an adjusted colour, so the tone returned can differ
                // from sourceTone.
                return DislikeAnalyzer.fixIfDisliked(
                    Hct.from(
                        palette.hue,
                        palette.chroma,
                        sourceTone
                    )
                ).tone
            }

            6 -> {
                return ToneDeltaPair(
                    receiverId.tertiaryContainer(),
                    receiverId.tertiary(),
                    10.0,
                    TonePolarity.NEARER,
                    false
                )
            }

            7 -> {
                return ToneDeltaPair(
                    receiverId.primaryContainer(),
                    receiverId.primary(),
                    10.0,
                    TonePolarity.NEARER,
                    false
                )
            }

            8 -> {
                return ToneDeltaPair(
                    receiverId.secondaryContainer(),
                    receiverId.secondary(),
                    10.0,
                    TonePolarity.NEARER,
                    false
                )
            }

            9 -> {
                return ToneDeltaPair(
                    receiverId.errorContainer(),
                    receiverId.error(),
                    10.0,
                    TonePolarity.NEARER,
                    false
                )
            }

            10 -> {
                return ToneDeltaPair(
                    receiverId.tertiaryContainer(),
                    receiverId.tertiary(),
                    10.0,
                    TonePolarity.NEARER,
                    false
                )
            }

            11 -> {
                return ToneDeltaPair(
                    receiverId.errorContainer(),
                    receiverId.error(),
                    10.0,
                    TonePolarity.NEARER,
                    false
                )
            }

            12 -> {
                return ToneDeltaPair(
                    receiverId.secondaryFixed(),
                    receiverId.secondaryFixedDim(),
                    10.0,
                    TonePolarity.LIGHTER,
                    true
                )
            }

            13 -> {
                return ToneDeltaPair(
                    receiverId.primaryFixed(),
                    receiverId.primaryFixedDim(),
                    10.0,
                    TonePolarity.LIGHTER,
                    true
                )
            }

            14 -> {
                return ToneDeltaPair(
                    receiverId.secondaryFixed(),
                    receiverId.secondaryFixedDim(),
                    10.0,
                    TonePolarity.LIGHTER,
                    true
                )
            }

            15 -> {
                // 30.0 survives only for a dark monochrome scheme. Every other path overwrites it,
                // and a light monochrome scheme gets 85.0.
                var tone = 30.0
                val isDark = scheme.isDark
                val initialTone = if (isDark) 30.0 else 90.0
                if (scheme.variant == Variant.MONOCHROME) {
                    if (!isDark) {
                        tone = 85.0
                    }
                } else if (isFidelity(scheme)) {
                    val palette = scheme.secondaryPalette
                    val hue = palette.hue
                    val chroma = palette.chroma
                    // Hct.from can return less chroma than requested when the hue cannot reach it
                    // at that tone. Comparing closest.chroma with the palette's chroma therefore
                    // decides whether a search is needed.
                    var closest = Hct.from(hue, chroma, initialTone)
                    var maxChroma = closest.chroma
                    if (maxChroma < chroma) {
                        tone = initialTone
                        // step the tone until the palette's chroma is reached or chroma stops growing
                        while (true) {
                            val closestChroma = closest.chroma
                            if (!(closestChroma < chroma)) {
                                break
                            }
                            // Light schemes step the tone down by 1 and dark schemes step it up by
                            // 1. From 90.0, a light search tries 89.0, then 88.0, and so on.
                            tone += if (!isDark) -1.0 else 1.0
                            val candidate = Hct.from(hue, chroma, tone)
                            val candidateChroma = candidate.chroma
                            // A candidate with less chroma than the highest seen so far ends the
                            // search, and the tone that produced that drop is the one returned.
                            if (maxChroma > candidateChroma) {
                                break
                            }
                            val difference = candidateChroma - chroma
                            // A candidate within 0.4 of the target chroma counts as a match. For
                            // example, a target of 48.0 and a candidate of 47.7 stop the search
                            // here, and that candidate's tone is returned.
                            if (Math.abs(difference) < 0.4) {
                                break
                            }
                            // closest is replaced only by a candidate whose chroma is nearer the
                            // target. Its chroma is what the check at the top of the loop
                            // compares.
                            if (Math.abs(difference) < Math.abs(closestChroma - chroma)) {
                                closest = candidate
                            }
                            maxChroma = Math.max(maxChroma, candidateChroma)
                        }
                    } else {
                        // When the starting tone already reaches the palette chroma, no search
                        // runs and initialTone is returned.
                        tone = initialTone
                    }
                } else {
                    tone = initialTone
                }
                return tone
            }

            else -> {
                return ToneDeltaPair(
                    receiverId.secondaryContainer(),
                    receiverId.secondary(),
                    10.0,
                    TonePolarity.NEARER,
                    false
                )
            }
        }
    }
}
