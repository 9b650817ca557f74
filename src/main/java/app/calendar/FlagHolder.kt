package app.calendar

/**
 * Developer switches for reminders. With [preferNextMinute], a reminder whose time has passed is
 * re-armed for the next minute instead of the same time tomorrow.
 */
class FlagHolder(var preferNextMinute: Boolean = false)
