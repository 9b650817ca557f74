package app.destinations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The NFC cards list (settings): linked cards, enable, disable, identify, delete. */
@Serializable
@SerialName("com.evrivia.navigation.Route.NfcCards")
data object NfcCardsDestination : Destination() {
    override fun toString(): String = "NfcCards"
}
