package app.text

import androidx.annotation.StringRes

/**
 * Text held as a string resource id, resolved to the user's language where it is shown.
 */
data class StringResource(@StringRes val resId: Int)
