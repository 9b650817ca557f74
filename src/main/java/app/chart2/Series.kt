package app.chart2

import chartextras.ExtraStore

/**
 * Lines of a chart, picked by index
 */
data class Series(
    val lines : List<LineSeriesStyle>) {
    /**
     * Returns the line for index [i], repeating the lines cyclically
     */
    fun getLine(i : Int,
                extraStore: ExtraStore
    ) : LineSeriesStyle {
        if (lines.isEmpty()) {
            error("Cannot get repeated item from empty collection.")
        }
        return lines.elementAt(i % lines.size.coerceAtLeast(1))
    }
}
