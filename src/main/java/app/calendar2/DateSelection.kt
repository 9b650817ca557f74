/*
 * Holds an optional date range and lazily computes the day difference between its ends, null
 * unless both are set.
 */
package app.calendar2

import java.time.LocalDate
import java.time.temporal.ChronoUnit

data class DateSelection(
    val startDate: LocalDate?,
    val endDate: LocalDate?
) {
    // Synchronized on the shared SelectionState.NONE instance
    val state = lazy(SelectionState.NONE) {
        if (startDate != null && endDate != null) ChronoUnit.DAYS.between(startDate, endDate) else null
    }
}
