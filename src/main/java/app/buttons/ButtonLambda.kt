/*
 * Supplies the content lambda that AnimatedVisibility calls for the onboarding header's navigation
 * buttons, picking the button by kind. The scope and changed arguments are ignored, and the chosen
 * button is drawn through callComposable on the given composer.
 */
package app.buttons

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.callComposable
import app.compose.composableContent
import app.reminders2.contentLambda
import onboarding.NavigationButtonsState
import uitext.asString

/**
 * The navigation buttons of the onboarding header, shown inside AnimatedVisibility:
 * kind 2 is the back button, kind 3 the next button, labelled and enabled by [state].
 */
class ButtonLambda(
    private val onClick: () -> Unit,
    private val kind: Int,
    private val state: NavigationButtonsState? = null,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Only kinds 2 and 3 draw anything; any other kind throws when the lambda first runs, not
        // when the object is built.
        when (kind) {
            2 -> callComposable(composer) {
                // The back button's label is the shared contentLambda, passed as RowScope content.
                TextButton(onClick = onClick, content = composableContent<RowScope>(contentLambda))
            }
            3 -> {
                // Kind 3 needs a state; without one, requireNotNull throws
                // IllegalArgumentException on first composition.
                val buttons = requireNotNull(state)
                callComposable(composer) {
                    // A disabled button ignores clicks, so onClick runs only while
                    // isNextButtonEnabled is true.
                    Button(onClick = onClick, modifier = Modifier.padding(end = 16.dp), enabled = buttons.isNextButtonEnabled) {
                        Text(buttons.nextButtonText.asString())
                    }
                }
            }
            else -> throw IllegalArgumentException("unknown button kind $kind")
        }
    }
}
