package app.habit.editor

import androidx.compose.ui.graphics.Color

/** What the habit editor's form sends to its route. */
sealed interface HabitEditorEvent {
    /** Back arrow or system back. */
    data object NavigateBack : HabitEditorEvent

    /** The route has carried out the pending navigation. */
    data object NavigationHandled : HabitEditorEvent

    /** The bottom sheet was swiped or tapped away. */
    data object DismissSheet : HabitEditorEvent

    /** Opens the reminder sheet on a new reminder. */
    data object AddReminder : HabitEditorEvent

    /** The default amount as typed. */
    data class AmountChanged(val text: String) : HabitEditorEvent

    /** Save with the form's current values. */
    data class Save(val name: String, val description: String, val unit: String, val color: Color) : HabitEditorEvent

    /** A reminder action: [ReminderClicked], [ReminderToggled], [DeleteReminder] or [SaveReminder]. */
    data class Action(val action: HabitEditorAction) : HabitEditorEvent
}
