package app.colors

import com.google.android.material.color.utilities.DynamicScheme
import com.google.android.material.color.utilities.MaterialDynamicColors
import com.google.android.material.color.utilities.Variant

/** The colour roles the value mappers refer to. */
internal val dynamicColors = MaterialDynamicColors()

/** Fidelity and content schemes follow the source colour's own tone and chroma. */
internal fun isFidelity(scheme: DynamicScheme): Boolean =
    scheme.variant == Variant.FIDELITY || scheme.variant == Variant.CONTENT
