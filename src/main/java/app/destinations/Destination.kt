package app.destinations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A screen of the app and its arguments. Routes are encoded by serial name (for navigation and
 * for the routes widgets and notifications carry), so those names never change.
 */
@Serializable
@SerialName("com.evrivia.navigation.Route")
sealed class Destination
