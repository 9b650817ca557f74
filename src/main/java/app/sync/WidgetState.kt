package app.sync

/** The board and reminder counts that start-up reports; the ratio is 0 without reminders. */
data class WidgetState(val boardCount: Float, val reminderCount: Float, val activeReminderCount: Float) {
    val activeReminderRatio: Float get() = if (reminderCount == 0f) 0f else activeReminderCount / reminderCount
}
