/*
 * Measures either a full-size container or a tab-like item built around one text child. Kind 0
 * takes the largest size the constraints allow and leaves placement to ChildrenPlacement. Other
 * kinds measure the "text" child, derive the item's size and baselines from it and hand them to
 * TabPlacement.
 */
package app.core

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import material.TabMetrics
import material.TabPlacement
import placement.ChildrenPlacement
import util.throwNoSuchElementException
import kotlin.math.max

/**
 * Measure policy whose layout is chosen by [kind]: kind 0 fills the incoming constraints, any other kind
 * sizes itself around the child laid out with the id "text".
 */
class LayoutMeasurePolicy(val content: Function<*>?, val kind: Int) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        return when (kind) {
            0 -> {
                val maxWidth = constraints.maxWidth
                val maxHeight = constraints.maxHeight
                layout(maxWidth, maxHeight, emptyMap(), ChildrenPlacement(13, measurables, this@LayoutMeasurePolicy))
            }
            else -> {
                var textPlaceable: Placeable? = null
                // content only decides whether a text child is looked for and is never invoked
                // here. When it is null the item is empty, with width 0 and its minimum height.
                // Otherwise a child with layout id "text" must exist, or measuring throws
                // NoSuchElementException.
                if (content != null) {
                    val size = measurables.size
                    var index = 0
                    while (true) {
                        if (index >= size) {
                            throwNoSuchElementException("Collection contains no element matching the predicate.")
                        }
                        val measurable = measurables[index]
                        if (measurable.layoutId == "text") {
                            // Dropping minHeight lets the text be shorter than the tab; the height
                            // computed below supplies the minimum instead.
                            textPlaceable = measurable.measure(constraints.copy(minHeight = 0))
                            break
                        }
                        index++
                    }
                }

                val width = max(textPlaceable?.width ?: 0, 0)
                val minHeight = TabMetrics.SmallTabHeight.roundToPx()
                val contentHeight = 0 + (textPlaceable?.height ?: 0)
                // With, say, a 48 px minimum and a 20 px baseline offset, 20 px of text gives
                // max(48, 40) = 48 and 36 px of text gives 56.
                val height = max(minHeight, TabMetrics.IconDistanceFromBaseline.roundToPx() + contentHeight)
                // These are null when there is no text. A text without these lines yields
                // AlignmentLine.Unspecified.
                val firstBaseline = textPlaceable?.get(FirstBaseline)
                val lastBaseline = textPlaceable?.get(LastBaseline)

                layout(
                    width,
                    height,
                    emptyMap(),
                    TabPlacement(textPlaceable, null, this, width, height, firstBaseline, lastBaseline),
                )
            }
        }
    }
}
