package state

import androidx.compose.ui.graphics.Color
import app.habit.editor.HabitUnitCategory
import com.evrivia.core.models.HourFormat
import com.evrivia.domain.models.BoardReminder
import options.LabeledOption
import tracking.TrackingType

/**
 * The board editor's form: the values being edited, the choices offered and the reminder being
 * edited, if any. [minLogQuantity] is the default amount as typed.
 */
data class BoardEditState(
    val isEditable: Boolean = true,
    val isExistingBoard: Boolean = false,
    val name: String = "",
    val description: String = "",
    val iconCategories: List<HabitUnitCategory> = emptyList(),
    val hourFormat: HourFormat,
    val color: Color,
    val colors: List<Color> = emptyList(),
    val trackingTypes: List<LabeledOption<TrackingType>> = emptyList(),
    val unit: String = "",
    val minLogQuantity: String = "1",
    val reminders: List<BoardReminder> = emptyList(),
    val canScheduleReminders: Boolean = false,
    val editingReminder: BoardReminder? = null,
)
