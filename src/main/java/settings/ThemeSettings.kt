package settings

/**
 * Marker interface for theme settings; it declares no members.
 */
interface ThemeSettings
