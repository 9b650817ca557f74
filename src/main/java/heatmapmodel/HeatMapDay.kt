package heatmapmodel

/** One cell of the heat map. */
interface HeatMapDay {
    val isToday: Boolean
}

/** A day that carries a mark (a comment) but no amount. */
data class MarkedDay(override val isToday: Boolean) : HeatMapDay

/** A day with nothing logged. */
data class EmptyDay(override val isToday: Boolean) : HeatMapDay

/** A logged day; [intensity] is its share of the strongest day, 0..1. */
data class FilledDay(
    val intensity: Float,
    override val isToday: Boolean,
) : HeatMapDay
