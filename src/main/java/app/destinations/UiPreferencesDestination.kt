package app.destinations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The appearance preferences, reached from the settings.
 */
@Serializable
@SerialName("com.evrivia.navigation.Route.UiPreferences")
data object UiPreferencesDestination : Destination() {
    override fun toString(): String = "UiPreferences"
}

/**
 * The developer configs: remote flags and their local overrides.
 */
@Serializable
@SerialName("com.evrivia.navigation.Route.DevConfigs")
data object DevConfigsDestination : Destination() {
    override fun toString(): String = "DevConfigs"
}
