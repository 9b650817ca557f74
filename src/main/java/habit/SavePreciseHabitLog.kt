/*
 * Action carrying a habit log's date, time, quantity and optional comment.
 */
package habit

internal data class SavePreciseHabitLog(
    val habitId: String?,
    val habit: String,
    val date: Long,
    val hour: Int,
    val minute: Int,
    val quantity: Float,
    val comment: String?
) : HabitAction
