package app.destinations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The feature-request board, opened by the settings' feature request when it is shown in the app.
 */
@Serializable
@SerialName("com.evrivia.navigation.Route.FeatureRequests")
data object FeatureRequestsDestination : Destination() {
    override fun toString(): String = "FeatureRequests"
}
