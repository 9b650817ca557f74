package habit

import graph.GraphData

/**
 * Graph data for the board view; it holds only a monthly series.
 */
internal data class BoardViewGraphs(
    val monthly: GraphData,
)
