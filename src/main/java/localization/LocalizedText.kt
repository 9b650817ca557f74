package localization

/**
 * A text with its translations, keyed by ISO 639 language code ("en", "de", ...).
 */
data class LocalizedText(val translations: Map<String, String>) : LocalizedString
