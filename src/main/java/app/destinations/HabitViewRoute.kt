/*
 * Serializable route carrying a board ID, printed compactly by toString.
 */
package app.destinations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evrivia.navigation.Route.HabitView")
data class HabitViewRoute(val boardID: String) : Destination() {
    override fun toString(): String = "HabitView(boardID=$boardID)"
}
