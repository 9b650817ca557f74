package app.destinations

import kotlinx.serialization.Serializable

/**
 * The home screen; [requestAppReview] asks it to offer an app review when it opens.
 */
@Serializable(with = HomeRouteSerializer::class)
data class HomeDestination(val requestAppReview: Boolean = false) : Destination() {
    override fun toString(): String = "Home(requestAppReview=$requestAppReview)"
}
