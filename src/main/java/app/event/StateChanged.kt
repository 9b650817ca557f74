/*
 * Data sync payload reporting the new state string under the "newState" key.
 */
package app.event

import analytics.PayloadBase

data class StateChanged(
    val state: String
) : PayloadBase(
    EventName = "DataSync.StateChanged",
    Params = arrayOf("newState" to state).toMap()
)
