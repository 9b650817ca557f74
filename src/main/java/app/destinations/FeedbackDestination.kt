package app.destinations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The feedback form on the daily reminder, a feature in beta.
 */
@Serializable
@SerialName("com.evrivia.navigation.Route.Feedback")
data object FeedbackDestination : Destination() {
    override fun toString(): String = "Feedback"
}
