package app.graph

data class GraphData(
    val modelProducer: Cc.d_2,
    val extras: D5.e,
    val legends: D5.e,
    val label: AxisLabel?,
    val xAxisLabel: AxisLabel?,
    val xAxisLabelRotationDegrees: Float,
) {
    // Bits 8, 0x10 and 0x20 of defaultsMask select the defaults of label, xAxisLabel and the rotation
    constructor(label: DayLabel?, xAxisLabel: DayLabel?, defaultsMask: Int) : this(
        Cc.d_2(6),
        D5.e(2),
        D5.e(2),
        if ((defaultsMask and 8) != 0) null else label,
        if ((defaultsMask and 0x10) != 0) null else xAxisLabel,
        if ((defaultsMask and 0x20) != 0) 0f else 35f,
    )
}
