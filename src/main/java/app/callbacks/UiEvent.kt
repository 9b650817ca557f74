package app.callbacks

import androidx.compose.ui.graphics.Color
import app.reminder.editor.ReminderUnit

/**
 * What the board creator screen reports to its view model. The save itself is an
 * [app.evmevik.EvmeVikAction], which is a UiEvent too.
 */
interface UiEvent {
    /** The top bar arrow or system back: leave the creator. */
    data object Back : UiEvent

    /** A colour was picked in the palette or the colour sheet. */
    data class SelectColor(val color: Color) : UiEvent

    /** A unit was picked from the unit menu. */
    data class SelectUnit(val unit: ReminderUnit) : UiEvent

    /** The screen has carried out the pending navigation request. */
    data object NavigationHandled : UiEvent
}
