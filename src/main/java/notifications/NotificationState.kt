package notifications

/**
 * Whether the app may post notifications.
 */
interface NotificationState

/** Notifications are allowed, and the channel asked about is on. */
data object NotificationsEnabled : NotificationState

/** The user turned notifications off, or declined the permission. */
data object NotificationsDenied : NotificationState

/** The permission has not been asked for yet. */
data object PermissionNotRequested : NotificationState
