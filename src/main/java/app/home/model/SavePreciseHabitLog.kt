/*
 * Home action carrying one precise habit log entry to save, with an optional comment.
 */
package app.home.model

data class SavePreciseHabitLog(
    val habit: String,
    val date: Long,
    val hour: Int,
    val minute: Int,
    val quantity: Float,
    val comment: String?
) : HomeAction
