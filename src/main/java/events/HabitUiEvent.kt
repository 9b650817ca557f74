package events

/** One-off events of the habit view for its screen. */
sealed interface HabitUiEvent {
    /** The board was archived; the view closes. */
    data object HabitArchived : HabitUiEvent
}
