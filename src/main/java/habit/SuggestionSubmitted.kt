/*
 * Action carrying the text of a submitted suggestion to the habit.
 */
package habit

internal data class SuggestionSubmitted(val suggestion: String) : HabitAction
