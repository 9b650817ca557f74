/*
 * Board and reminder counts plus an active ratio, all as Float.
 */
package core

data class WidgetStats(
    val boardCount: Float,
    val reminderCount: Float,
    val activeReminderCount: Float,
    val activeReminderRatio: Float,
)
