/*
 * Action carrying the board log entry that is to be deleted.
 */
package habit

import com.evrivia.domain.models.BoardLog

internal data class DeleteHabitLog(
    val log: BoardLog,
) : HabitAction
