@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.lambdas

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.res.stringResource
import app.compose.callComposable
import app.ui.effects.UpdateDialog
import com.evrivia.habittracker.R

/**
 * The composable slots of `app/ui/effects/UiComponentsKt.kt` without a receiver, by [kind]: 7 the
 * update dialog's icon, 8 its title, 9 its text, 10 the glowing button's icon.
 */
class LambdaPrimary(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            7 -> callComposable(composer) { Icon(Icons.Default.SystemUpdate, contentDescription = null) }
            8 -> callComposable(composer) { Text(stringResource(R.string.home_update_available)) }
            9 -> callComposable(composer) { Text(stringResource(R.string.home_update_message)) }
            else -> callComposable(composer) { Icon(Icons.Default.MoreVert, stringResource(R.string.action_more)) }
        }
    }
}

/**
 * The slots of `UiComponentsKt` with a receiver (a row or a column). None of them draws anything:
 * kind 7 is the inside of the shimmering placeholder card, which the shimmer alone shows, and
 * kinds 5 and 6 are built with the file but no composable of it uses them.
 */
class LambdaSecondary(private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = Unit
}

/** An action that does nothing: the placeholder card's click ([kind] 3). */
class EmptyAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/** Recomposes [UpdateDialog] with the arguments of its last composition ([kind] 1). */
class RestartLambda(
    private val onUpdate: () -> Unit,
    private val changed: Int,
    private val kind: Int,
    private val onDismiss: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        UpdateDialog(onUpdate, onDismiss, composer, updateChangedFlags(changed or 1))
    }
}
