/*
 * Provides two buttons that take both a click and a long click. Each is a Surface whose modifier
 * clips to shape and adds combinedClickable with the button role. Both take their container and
 * content colours from the given colour set, using the disabled pair when enabled is false.
 * combinedClickableButton is a fixed 40dp log button showing the add icon, while
 * clickableTextButton lays out caller content in a row with the standard button padding. Neither
 * keeps state; a disabled button keeps its layout but ignores taps.
 */
package buttons

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.evrivia.habittracker.R

/** A round log button with the add icon that reacts to click and long click while [enabled]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun combinedClickableButton(
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    colors: IconButtonColors,
) {
    // Clipping before combinedClickable keeps the press ripple inside shape; Surface is also given
    // shape so that its fill matches.
    Surface(
        modifier = modifier
            .size(40.dp)
            .clip(shape)
            .combinedClickable(enabled = enabled, role = Role.Button, onClick = onClick, onLongClick = onLongClick),
        shape = shape,
        color = if (enabled) colors.containerColor else colors.disabledContainerColor,
        contentColor = if (enabled) colors.contentColor else colors.disabledContentColor,
    ) {
        // Centres the icon in the 40dp surface.
        Box(contentAlignment = Alignment.Center) {
            // The add_log string is the button's only accessible label, since the icon is its only
            // content.
            Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add_log))
        }
    }
}

/** A text button that reacts to click and long click while [enabled]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun clickableTextButton(
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) {
    // Unlike the log button this has no fixed size, so its width follows its content plus the
    // padding.
    Surface(
        modifier = modifier
            .clip(shape)
            .combinedClickable(enabled = enabled, role = Role.Button, onClick = onClick, onLongClick = onLongClick),
        shape = shape,
        color = if (enabled) colors.containerColor else colors.disabledContainerColor,
        contentColor = if (enabled) colors.contentColor else colors.disabledContentColor,
    ) {
        // content runs with a RowScope receiver, so callers can use weight or align on the parts
        // inside the button.
        Row(
            modifier = Modifier.padding(ButtonDefaults.ContentPadding),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}
