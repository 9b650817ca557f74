/*
 * Defines Save, an action that carries a name, description, unit, color, default log amount and
 * custom-color flag. It gives value equality over all six fields, so two Save objects built
 * separately compare and hash alike.
 */
package app.evmevik

import androidx.compose.ui.graphics.Color

class Save(
    val name: String,
    val isCustomColor: Boolean,
    val description: String,
    val unit: String,
    val color: Color,
    val defaultLogAmount: String
) : EvmeVikAction {

    /**
     * Fields are compared in a fixed order, and the check stops at the first difference. The
     * identity check returns true early for the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Save) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (unit != other.unit) {
            return false
        }
        if (defaultLogAmount != other.defaultLogAmount) {
            return false
        }
        if (color != other.color) {
            return false
        }
        return isCustomColor == other.isCustomColor
    }

    /**
     * Folds the same six fields as equals by multiplying by 31 each time, so Saves that are equal
     * also hash equal.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + unit.hashCode()
        result = result * 31 + defaultLogAmount.hashCode()
        result = result * 31 + color.hashCode()
        result = result * 31 + isCustomColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "Save(name=" + name + ", description=" + description + ", unit=" + unit +
                ", defaultLogAmount=" + defaultLogAmount + ", color=" + color +
                ", isCustomColor=" + isCustomColor + ")"
    }
}
