package app.destinations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The archived boards, reached from the settings.
 */
@Serializable
@SerialName("com.evrivia.navigation.Route.ArchivedBoards")
data object ArchivedBoardsDestination : Destination() {
    override fun toString(): String = "ArchivedBoards"
}
