/*
 * Serialized by EvmeVikRouteSerializer; by default the wizard shows its back button and does not
 * open home on save.
 */
package app.destinations

import kotlinx.serialization.Serializable

/**
 * The board creation wizard.
 */
@Serializable(with = EvmeVikRouteSerializer::class)
data class EvmeVikDestination(
    val openHomeOnSave: Boolean = false,
    val showBackButton: Boolean = true,
) : Destination() {
    override fun toString(): String = "EvmeVik(openHomeOnSave=$openHomeOnSave, showBackButton=$showBackButton)"
}
