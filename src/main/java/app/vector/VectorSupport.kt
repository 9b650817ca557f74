package app.vector

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import localization.LocalizedString
import localization.LocalizedText
import uitext.UiText
import uitext.asString

object VectorSupport {
    /**
     * The text in the device's language, or in English when there is no translation.
     */
    @Composable
    fun resolveLocalizedString(text: LocalizedString): String {
        val language = LocalConfiguration.current.locales[0]?.language ?: "en"
        return when (text) {
            is LocalizedText -> text.translations[language] ?: text.translations["en"] ?: text.translations.values.firstOrNull().orEmpty()
            else -> text.toString()
        }
    }

    /** The text of [text] in the user's language. */
    @JvmStatic
    @Composable
    fun resolveLocalizedString(text: UiText): String = text.asString()
}
