/*
 * Argument-free route to settings, encoded by serial name; toString returns the short name.
 */
package app.destinations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The settings screen.
 */
@Serializable
@SerialName("com.evrivia.navigation.Route.Settings")
data object SettingsDestination : Destination() {
    override fun toString(): String = "Settings"
}
