package preferences.state

/**
 * Carries the chosen seed colour of the app theme, as ARGB.
 */
data class SeedColorSelected(val color: Int) : DynamicScheme
