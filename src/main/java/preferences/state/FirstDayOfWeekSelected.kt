/*
 * Immutable value carrying the day chosen to start the week, typed as a DynamicScheme.
 */
package preferences.state

import java.time.DayOfWeek

data class FirstDayOfWeekSelected(val day: DayOfWeek) : DynamicScheme
