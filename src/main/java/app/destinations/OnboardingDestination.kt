/*
 * Route to the onboarding screen, an argument-free singleton encoded by its serial name.
 */
package app.destinations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evrivia.navigation.Route.Onboarding")
data object OnboardingDestination : Destination() {
    override fun toString(): String = "Onboarding"
}
