/*
 * Holds a chart viewport's scroll position, its limit and its layout data, and drives automatic
 * scrolling through a Compose ScrollableState. The ScrollableState passes each scroll delta to
 * ViewportCallback, which turns it into an absolute target for scrollBy. scrollBy clamps that
 * target and pushes the distance moved into scrollAnimatable. runAutoScroll does nothing until
 * contentBounds, contentPadding and viewBounds have all been assigned.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.viewport

import android.graphics.RectF
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.mutableFloatStateOf
import com.patrykandpatrick.vico.core.cartesian.getDelta
import com.patrykandpatrick.vico.core.cartesian.Scroll as AutoScroll
import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext as ContentBounds
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayerDimensions as ContentPadding
import com.patrykandpatrick.vico.core.cartesian.Scroll.Absolute as InitialScroll
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel as ViewportBounds
import com.patrykandpatrick.vico.core.cartesian.AutoScrollCondition
import kotlinx.coroutines.flow.MutableSharedFlow

class AutoScrollState(
    val initialScroll: InitialScroll,
    val autoScroll: AutoScroll,
    val autoScrollCondition: AutoScrollCondition,
    val animationSpec: AnimationSpec<Float>,
    isAtTop: Float,
    var autoScrollEnabled: Boolean,
) {
    var contentBounds: ContentBounds? = null
    var contentPadding: ContentPadding? = null
    var viewBounds: RectF? = null

    val scrollValue = mutableFloatStateOf(0f)
    /**
     * Starts at the value passed as isAtTop and is clamped only when scrollBy runs later.
     */
    val scrollPosition = mutableFloatStateOf(isAtTop)

    /**
     * The one extra buffer slot lets tryEmit hand a value to a slow collector without suspending.
     */
    val scrollAnimatable = MutableSharedFlow<Float>(extraBufferCapacity = 1)

    val canScroll: Boolean = true

    val scrollableState = ScrollableState(ViewportCallback(this))

    /* Animates the scroll by the computed auto-scroll delta when the condition allows it and the layout is known. */
    suspend fun runAutoScroll(bounds: ViewportBounds, afterAutoScroll: ViewportBounds?) {
        if (!autoScrollCondition.shouldScroll(afterAutoScroll, bounds)) return
        // The parameter bounds is used only in the condition check above, and from here bounds
        // means the content bounds.
        val bounds = contentBounds ?: return
        val padding = contentPadding ?: return
        val view = viewBounds ?: return
        val scroll = autoScroll.getDelta(
            bounds,
            padding,
            view,
            scrollValue.floatValue,
            scrollPosition.floatValue,
        )
        val channel = scrollableState
        // animateScrollBy sends each step through ViewportCallback, so animated scrolling obeys
        // the same clamp as manual scrolling.
        channel.animateScrollBy(
            scroll,
            animationSpec,
        )
    }

    fun scrollBy(pixels: Float) {
        val oldPosition = scrollPosition.floatValue
        // The argument is an absolute target, kept between 0 and scrollValue whatever the sign of
        // scrollValue. With scrollValue 100, position 90 and target 120, the position becomes 100
        // and -10 is emitted. With scrollValue -50, the range is -50..0.
        scrollPosition.floatValue = pixels.coerceIn(
            if (scrollValue.floatValue > 0F) {
                0F..scrollValue.floatValue
            } else {
                scrollValue.floatValue..0F
            },
        )
        if (scrollPosition.floatValue == oldPosition) return
        scrollAnimatable.tryEmit(oldPosition - scrollPosition.floatValue)
    }
}
