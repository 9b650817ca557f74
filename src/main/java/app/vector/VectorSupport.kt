package app.vector

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.text.StringResource

/**
 * Helpers for showing the app's own text and drawing types in Compose.
 */
object VectorSupport {
    /** The text of [text] in the user's language. */
    @JvmStatic
    @Composable
    fun resolveLocalizedString(text: StringResource): String = stringResource(text.resId)
}
