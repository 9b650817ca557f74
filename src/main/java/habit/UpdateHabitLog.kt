/*
 * Action carrying a board log entry whose stored values should change.
 */
package habit

import com.evrivia.domain.models.BoardLog

internal data class UpdateHabitLog(val log: BoardLog) : HabitAction
