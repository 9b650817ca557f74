package app.destinations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The rating prompt: stars and an optional comment.
 */
@Serializable
@SerialName("com.evrivia.navigation.Route.RateUs")
data object RateUsDestination : Destination() {
    override fun toString(): String = "RateUs"
}
