/*
 * Analytics payload named "Error" carrying an error name and its message.
 */
package app.event

import analytics.PayloadBase

data class Error(
    val errorName: String,
    val message: String
) : PayloadBase(
    EventName = "Error",
    Params = arrayOf(
        "errorName" to errorName,
        "message" to message
    ).toMap()
)
