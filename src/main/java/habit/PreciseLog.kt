/*
 * Bottom sheet variant holding the state for entering a precise log.
 */
package habit

import app.habit.PreciseLogState

internal data class PreciseLog(
    val state: PreciseLogState,
) : BottomSheetType
