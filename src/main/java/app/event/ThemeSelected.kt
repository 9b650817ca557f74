/*
 * Reports the selected theme name under the key themeName.
 */
package app.event

data class ThemeSelected(val themeName: String) : TrackedEvent(
    "ThemeSelected", mapOf(Pair("themeName", themeName)), 12
)
