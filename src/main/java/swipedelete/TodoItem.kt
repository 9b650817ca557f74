/*
 * Holds a to-do entry's description and done flag, defaulting to false.
 */
package swipedelete

data class TodoItem(val itemDescription: String, val isItemDone: Boolean = false)
