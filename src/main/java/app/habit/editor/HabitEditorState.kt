/*
 * Immutable snapshot of the habit editor screen, with a default for every field so a fresh editor
 * needs no arguments; each change builds a new instance through copy.
 */
package app.habit.editor

import androidx.compose.ui.graphics.Color as u_2
import app.defaults.HabitDefaults
import providers.IconCategoryProvider
import com.evrivia.core.models.HourFormat
import com.evrivia.domain.models.BoardReminder

/**
 * The unitAvailable property is declared in the class body, so it is left out of equals, hashCode
 * and the copy parameters, and is recomputed from a new provider on every construction, including
 * every copy.
 */
data class HabitEditorState(
    val showBackButton: Boolean = true,
    val isEditingMode: Boolean = false,
    val name: String = "",
    val description: String = "",
    val heatMapValues: List<HeatMapValue> = HabitDefaults.heatMapValues,
    val daysOfWeek: List<DayOfWeek> = emptyList(),
    val hourFormat: HourFormat = HabitDefaults.hourFormat,
    val selectedColor: u_2 = u_2.Transparent,
    val colors: List<u_2> = emptyList(),
    val statsFeatureEnabled: Boolean = false,
    val habitStats: Map<HabitStat, Int> = emptyMap(),
    val bottomSheetType: BottomSheetType? = null,
    val iconCategories: List<HabitIconCategory> = emptyList(),
    val unit: String = "",
    val minLogQuantity: String = "1",
    val reminders: List<BoardReminder> = emptyList(),
    val notificationsEnabled: Boolean = false,
    val alarmPermissionEnabled: Boolean = false,
) {
    // True when the current unit is not one of the predefined unit symbols.
    val unitAvailable: Boolean =
        IconCategoryProvider().getIconCategories().flatMap { it.units }.none { it.symbol == unit }
}
