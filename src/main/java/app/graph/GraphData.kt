/*
 * Holds what one cartesian chart needs: a model producer, two ExtraStore keys for axis and legend
 * label lists, two optional labels, and the x-axis label rotation. The secondary constructor
 * always creates a new producer and new keys. For example, a mask of 0x20 keeps both labels and
 * sets the rotation to 0f, while a mask of 0 keeps them with 35f.
 */
package app.graph

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.common.data.ExtraStore

data class GraphData(
    val modelProducer: CartesianChartModelProducer,
    val extras: ExtraStore.Key<List<AxisLabel>>,
    val legends: ExtraStore.Key<List<AxisLabel>>,
    val label: AxisLabel?,
    val xAxisLabel: AxisLabel?,
    val xAxisLabelRotationDegrees: Float,
) {
    // Bits 8, 0x10 and 0x20 of defaultsMask select the defaults of label, xAxisLabel and the rotation
    constructor(label: DayLabel?, xAxisLabel: DayLabel?, defaultsMask: Int) : this(
        CartesianChartModelProducer(),
        ExtraStore.Key(),
        ExtraStore.Key(),
        if ((defaultsMask and 8) != 0) null else label,
        if ((defaultsMask and 0x10) != 0) null else xAxisLabel,
        if ((defaultsMask and 0x20) != 0) 0f else 35f,
    )
}
