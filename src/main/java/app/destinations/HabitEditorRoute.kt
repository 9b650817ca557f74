/*
 * Serializable route in which every field is optional, so an empty route can be built; toString
 * lists all seven fields.
 */
package app.destinations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evrivia.navigation.Route.HabitEditor")
data class HabitEditorRoute(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val unit: String? = null,
    val defaultLogAmount: Float? = null,
    val colorValue: Int? = null,
    val openHomeOnSave: Boolean = false
) : Destination() {
    override fun toString(): String =
        "HabitEditor(id=$id, name=$name, description=$description, unit=$unit, defaultLogAmount=$defaultLogAmount" +
            ", colorValue=$colorValue, openHomeOnSave=$openHomeOnSave)"
}
