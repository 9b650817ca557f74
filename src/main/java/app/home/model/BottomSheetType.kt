package app.home.model

/**
 * The bottom sheet the home screen shows: the precise log of one board, or the request for the
 * notification permission.
 */
sealed interface BottomSheetType

/** Asks for the notification permission that board reminders need. */
data object NotificationPermissionSheet : BottomSheetType
