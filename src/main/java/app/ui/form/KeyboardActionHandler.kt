/*
 * Implements the keyboard action as a function object that clears whatever field currently holds
 * focus.
 */
package app.ui.form

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/** Keyboard action that clears the current focus. */
internal class KeyboardActionHandler(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
