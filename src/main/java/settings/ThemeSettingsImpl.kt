package settings

/**
 * Implements ThemeSettings; with no members it adds no behaviour.
 */
class ThemeSettingsImpl : ThemeSettings
