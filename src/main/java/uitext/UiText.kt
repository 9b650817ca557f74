package uitext

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Text for the UI, either given as is or as a string resource resolved where it is shown.
 */
sealed interface UiText

data class StringResource(@StringRes val id: Int, val args: List<Any> = emptyList()) : UiText

data class PlainText(val text: String) : UiText

/** Texts shown one after another, as one text. */
class CombinedText(val parts: Array<UiText>) : UiText

fun UiText.asString(context: Context): String = when (this) {
    is StringResource -> context.getString(id, *args.toTypedArray())
    is PlainText -> text
    is CombinedText -> parts.joinToString("") { it.asString(context) }
}

@Composable
fun UiText.asString(): String = asString(LocalContext.current)
