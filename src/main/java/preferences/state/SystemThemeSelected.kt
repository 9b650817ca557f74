/*
 * Immutable value carrying the chosen system theme, typed as a DynamicScheme.
 */
package preferences.state

import com.evrivia.core.models.SystemTheme

data class SystemThemeSelected(val theme: SystemTheme) : DynamicScheme
