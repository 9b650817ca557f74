/*
 * Serializable route whose card ID may be null, which is the default, printed by toString.
 */
package app.destinations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evrivia.navigation.Route.LinkNfcCard")
data class LinkNfcCardRoute(val cardId: String? = null) : Destination() {
    override fun toString(): String = "LinkNfcCard(cardId=$cardId)"
}
