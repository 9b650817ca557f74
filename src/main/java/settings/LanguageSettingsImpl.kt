package settings

/**
 * Implements LanguageSettings; with no members it adds no behaviour.
 */
class LanguageSettingsImpl : LanguageSettings
