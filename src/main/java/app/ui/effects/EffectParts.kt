/*
 * Function objects of the form (Composer, Int) -> Unit that run composables against a Composer
 * passed in directly. DialogButtonContent draws one of the two update-dialog buttons.
 * ComponentRestarter keeps a composable's arguments and calls it again with them, choosing the
 * composable by kind. AddItemContent places a centred add button inside a constraint layout.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.effects

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.compose.callComposable
import com.evrivia.habittracker.R

/** The update dialog's buttons: [kind] 0 updates, 1 dismisses; both run [onClick]. */
class DialogButtonContent(private val onClick: () -> Unit, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only kind 0 gives the update label; any other kind gets the "later" label.
        val label = if (kind == 0) R.string.home_update_action else R.string.home_update_later
        // Both labels run the same onClick; callComposable runs the button within the given
        // composer.
        callComposable(composer) { TextButton(onClick) { Text(stringResource(label)) } }
    }
}

/**
 * Recomposes a composable of UiComponentsKt with the arguments of its last composition: [kind] 0
 * [ShimmerButton], 1 [AddItemButton], 2 [drawGlow].
 */
class ComponentRestarter(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * This constructor always selects kind 0, that is, ShimmerButton.
     */
    constructor(modifier: Modifier, onClick: () -> Unit, changed: Int) : this(onClick, modifier, changed, 0)

    override fun invoke(composer: Composer, force: Int) {
        // Setting the lowest changed bit is the flag that the Compose runtime reads as a forced
        // call, so the restarted composable does not skip on unchanged arguments.
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            0 -> ShimmerButton(flags, onClick, composer, modifier)
            // Kind 1 is AddItemButton; every other kind, not only 2, goes to drawGlow.
            1 -> AddItemButton(flags, onClick, composer, modifier)
            else -> drawGlow(flags, onClick, composer, modifier)
        }
    }
}

/** The content of [AddItemButton]'s constraint layout: a button with a plus that runs [onAddClick]. */
@Composable
fun ConstraintLayoutScope.AddItemContent(onAddClick: () -> Unit, padding: Dp) {
    // The reference ties the button to the constraints set below.
    val button = createRef()
    // The padding is applied after the constraint, so it sits inside the centred position.
    FilledTonalButton(
        onClick = onAddClick,
        modifier = Modifier.constrainAs(button) { centerTo(parent) }.padding(padding),
    ) {
        // The icon has no content description because the text next to it already names the
        // action.
        Icon(Icons.Default.Add, contentDescription = null)
        Text(stringResource(R.string.add_habit))
    }
}
