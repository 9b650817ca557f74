package app.calendar

/**
 * The app's settings service as other services receive it; AppPreferences is the implementation.
 */
interface ReminderService
