/*
 * Passes the widgets map first and the name WidgetsUsed second to PayloadBase, positionally.
 */
package app.event

import analytics.PayloadBase

data class WidgetsUsed(val widgets: Map<*, *>) :
    PayloadBase(widgets, "WidgetsUsed")
