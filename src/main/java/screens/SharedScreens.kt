/*
 * Draws the add button of the feature-request board by calling the Compose runtime directly. The
 * body runs inside a restart group through callComposable. When the group closes, a lambda holding
 * the call's arguments is registered, so Compose can run the button again when state it read
 * changes.
 */
package screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.callComposable
import app.ui.post.PostActionLambda
import com.evrivia.habittracker.R

/** Screen parts that more than one screen shows. */
object SharedScreens {
    /**
     * The feature-request board's add button: it opens the new-request sheet; collapsed to its
     * icon unless [expanded].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ActionButton(changed: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier, expanded: Boolean) {
        val restart = composer.startRestartGroup(1163594380)
        callComposable(restart) {
            // The label is resolved once and used both as the visible text and as the icon's
            // content description, so the collapsed button still has a spoken name.
            val label = stringResource(R.string.feature_request_new)
            // With expanded false only the icon shows, but the label stays its description.
            ExtendedFloatingActionButton(
                text = { Text(label) },
                icon = { Icon(Icons.Filled.Add, contentDescription = label) },
                onClick = onClick,
                modifier = modifier,
                expanded = expanded,
            )
        }
        // endRestartGroup returns a scope only when the group needs one, hence the safe call; the
        // lambda given to updateScope is what Compose calls to recompose this button.
        restart.endRestartGroup()?.updateScope(PostActionLambda(modifier, onClick, expanded, changed) as (Composer, Int) -> Unit)
    }
}
