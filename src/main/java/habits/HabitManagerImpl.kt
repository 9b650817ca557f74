/*
 * Implements HabitManager, adding no members or constructor arguments of its own.
 */
package habits

class HabitManagerImpl : HabitManager
