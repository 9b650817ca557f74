/*
 * Immutable value carrying the chosen hour format, typed as a DynamicScheme.
 */
package preferences.state

import com.evrivia.core.models.HourFormat

data class HourFormatSelected(val format: HourFormat) : DynamicScheme
