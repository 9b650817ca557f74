package app.chart2

import android.graphics.Paint
import chartdata.LabelFormatter

/**
 * Style of one line in a line chart
 */
class LineSeriesStyle(
    val fill : LineFill,
    val areaFill : DoubleAreaFill?,
    cap : Paint.Cap,
    val pointConnector: PointConnector,
    dataLabelValueFormatter : LabelFormatter
) {
    // Stroke paint for the line
    val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        p ->
        // Base style init
        p.style = Paint.Style.STROKE
        // Stroke style draws the line as an outline; cap shapes the line ends.
        p.strokeCap = cap
    }
}
