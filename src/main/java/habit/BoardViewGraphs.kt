/*
 * Holds the graph data shown for a board's monthly view.
 */
package habit

import app.graph.GraphData

data class BoardViewGraphs(
    val monthly: GraphData,
)
