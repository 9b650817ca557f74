package reminders

/**
 * Schedules the alarms of board reminders.
 */
interface ReminderScheduler
