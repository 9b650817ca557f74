/*
 * Bottom sheet type that shows the precise log form for the held state.
 */
package app.home.model

import app.habit.PreciseLogState

data class PreciseLog(val state: PreciseLogState) : BottomSheetType
