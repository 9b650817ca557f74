/*
 * Analytics payload named "HabitLogged" carrying the given place under "location".
 */
package app.event

import analytics.PayloadBase

data class BoardLogged(val place: String) :
    PayloadBase(
        EventName = "HabitLogged",
        Params = arrayOf("location" to place).toMap()
    )
