/*
 * Chart marker built on DefaultCartesianMarker from a label, a MarkerLabelFormatter used as its
 * indicator, and a guideline. It overrides margin reservation so the layer keeps at least 3.6 dp
 * above and 7.6 dp below.
 */
package app.chart

import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext as DrawContext
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayerDimensions as HorizontalDimensions
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel as MarkerModel
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayerMargins as ChartInsets
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker as ChartMarker
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker.LabelPosition

class ColumnChartLayer(
    label: TextComponent,
    valueFormatter: MarkerLabelFormatter,
    guideline: LineComponent,
) : ChartMarker(label, indicator = valueFormatter, guideline = guideline) {
    override fun updateLayerMargins(
        holder: DrawContext,
        insets: ChartInsets,
        horizontalDimensions: HorizontalDimensions,
        model: MarkerModel,
    ) {
        val markerModel = model as MarkerModel
        // dpToPx uses the context's density; at density 2 this reserves 7.2 px on top and 15.2 px
        // at the bottom. The superclass method is not called here.
        val width = holder.dpToPx(3.6f)
        val height = holder.dpToPx(7.6f)
        val labelPosition = LabelPosition.AroundPoint
        insets.ensureValuesAtLeast(top = width, bottom = height)
    }
}
