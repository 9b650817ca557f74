package app.destinations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The NFC playground (debugger): reads a tag's id, technologies and records, writes or clears it.
 */
@Serializable
@SerialName("com.evrivia.navigation.Route.NorriRex")
data object NorriRexDestination : Destination() {
    override fun toString(): String = "NorriRex"
}
