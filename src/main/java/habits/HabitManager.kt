/*
 * Declares the habit manager type, which has no members of its own.
 */
package habits

interface HabitManager
