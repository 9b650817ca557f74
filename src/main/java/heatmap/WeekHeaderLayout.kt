/*
 * Measures its single child without changing it, then works out how many day columns fit beside
 * the label area. It writes the remaining width to scrollState and the whole-column count to
 * currentPage. It has the shape of a layout measure block, so both states are rewritten on every
 * measure pass, and the child is placed at the origin.
 */
package heatmap

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlin.math.floor

class WeekHeaderLayout(
    private val layoutParams: HeatMapConfig,
    private val density: Density,
    private val itemWidth: Float,
    private val itemSpacing: Float,
    private val offsetState: State<Int>,
    private val scrollState: MutableFloatState,
    private val currentPage: MutableIntState
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        val headerHeightPx = if (layoutParams.showLabels) {
            val headerCurrentHeight = offsetState.value
            headerCurrentHeight + with(density) { layoutParams.labelSpacing.toPx() }
        } else 0f
        // Width, not height, is used here, less the label area: 400 wide with a 40-pixel label
        // column and 8 pixels of spacing leaves 352.
        val viewportHeight = placeable.width - headerHeightPx
        scrollState.floatValue = viewportHeight
        val itemHeightPx = itemWidth + itemSpacing
        // Only whole columns count, each taking one item plus its spacing: 352 / (36 + 4) = 8.8,
        // which floors to 8.
        val visibleItems = floor(scrollState.floatValue / itemHeightPx).toInt()
        currentPage.intValue = visibleItems

        return scope.layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
