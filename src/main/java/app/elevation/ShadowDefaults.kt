package app.elevation

import android.graphics.BlurMaskFilter

/** The elevations a shadow spans, in px, and the blur of a shadow at one of them. */
object ShadowDefaults {
    const val minValue = 0f
    const val maxValue = 24f

    fun blurFilter(elevation: Float): BlurMaskFilter? =
        if (elevation > 0f) BlurMaskFilter(elevation, BlurMaskFilter.Blur.NORMAL) else null
}
