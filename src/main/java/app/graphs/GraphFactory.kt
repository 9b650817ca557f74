package app.graphs

import app.graph.GraphData

/** A graph with no labels yet; [defaultsMask] picks the defaults as GraphData's constructor reads it. */
fun GraphFactory(defaultsMask: Int): GraphData = GraphData(null, null, defaultsMask)
