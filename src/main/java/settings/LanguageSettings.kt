package settings

/**
 * Marker interface for language settings; it declares no members.
 */
interface LanguageSettings
