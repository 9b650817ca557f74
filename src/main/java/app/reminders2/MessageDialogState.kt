package app.reminders2

/**
 * A message dialog of the onboarding screen.
 */
sealed interface MessageDialogState {
    data object Hidden : MessageDialogState
}
