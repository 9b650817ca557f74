package app.chart

import chart.DrawContext
import chart.HorizontalDimensions
import components.LineComponent
import components.TextComponent
import formatters.MarkerModel
import insets.ChartInsets
import markers.ChartMarker
import markers.LabelPosition

class ColumnChartLayer(
    label: TextComponent,
    valueFormatter: MarkerLabelFormatter,
    guideline: LineComponent,
) : ChartMarker(label, valueFormatter, guideline) {
    override fun updateInsets(
        holder: DrawContext,
        horizontalDimensions: HorizontalDimensions,
        model: Any,
        insets: ChartInsets,
    ) {
        val markerModel = model as MarkerModel
        val width = holder.dpToPx(3.6f)
        val height = holder.dpToPx(7.6f)
        val labelPosition = LabelPosition.AroundPoint
        // Reserves at least 3.6 dp by 7.6 dp of inset for the marker, whatever the model holds.
        ChartInsets.ensureAtLeast(insets, width, height, 5)
    }
}
