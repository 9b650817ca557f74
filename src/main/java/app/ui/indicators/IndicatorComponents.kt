/*
 * Builds Material 3 list-item indicators whose clipped shape reacts to presses. BasicIndicator
 * turns one top flag and one bottom flag into four corner flags for AnimatedIndicator.
 * AnimatedIndicator collects press interactions from its own interaction source into a pressed
 * flag, resolves each corner's radius through cornerRadius from the theme's item corner
 * dimensions, and animates those radii before clipping a ListItem. VectorIcon draws a fixed-size
 * icon tinted from LocalContentColor, which IndicatorContent sets to onSurface around a clickable
 * row of icon, title and trailing content.
 */
package app.ui.indicators

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.state.IndicatorDetails
import app.ui.state.IndicatorState
import app.ui.theme.appDimensions

/**
 * Every VectorIcon uses this as its fixed size.
 */
val IconSize: Dp = 20.dp

/**
 * List item whose top corners share one rounding flag and whose bottom corners share another
 */
@Composable
fun BasicIndicator(
    state: IndicatorState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    roundTop: Boolean = false,
    roundBottom: Boolean = false,
    leadingIcon: @Composable () -> Unit,
    label: (@Composable ColumnScope.() -> Unit)? = null,
    trailingIcon: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    // Each flag drives a pair of corners, so roundTop = true and roundBottom = false give rounded
    // top-start and top-end corners and flat bottom corners while the item is not pressed.
    AnimatedIndicator(
        state = state,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        roundTopEnd = roundTop,
        roundTopStart = roundTop,
        roundBottomStart = roundBottom,
        roundBottomEnd = roundBottom,
        leadingIcon = leadingIcon,
        label = label,
        trailingIcon = trailingIcon,
        content = content
    )
}

/**
 * List item whose corner radii animate with the pressed state
 */
@Composable
fun AnimatedIndicator(
    state: IndicatorState,
    modifier: Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    roundTopEnd: Boolean = false,
    roundTopStart: Boolean = false,
    roundBottomStart: Boolean = false,
    roundBottomEnd: Boolean = false,
    leadingIcon: @Composable () -> Unit,
    label: (@Composable ColumnScope.() -> Unit)? = null,
    trailingIcon: @Composable () -> Unit,
    content: @Composable () -> Unit = {}
) {
    // The clickable below gets this same remembered source, so the collector sees this item's
    // presses. Keying LaunchedEffect on it keeps a single collector running for as long as the
    // item stays in composition.
    val interactionSource = remember { MutableInteractionSource() }
    // While true, this flag outranks every per-corner flag in cornerRadius.
    var pressed by remember { mutableStateOf(false) }

    // Track press interactions so the corners can react to them
    LaunchedEffect(interactionSource) {
        // Release and Cancel both clear the flag, so a press that is dragged off or cancelled does
        // not leave the corners at the pressed radius. Other interactions, such as hover or focus,
        // do not change the flag.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> pressed = true
                is PressInteraction.Release, is PressInteraction.Cancel -> pressed = false
            }
        }
    }

    // The four corners animate separately toward their targets. A press sends all four to the
    // pressed radius, and a release returns each corner to rounded or flat according to its own
    // flag.
    val topStart by animateDpAsState(targetValue = cornerRadius(pressed, roundTopStart))
    val topEnd by animateDpAsState(targetValue = cornerRadius(pressed, roundTopEnd))
    val bottomStart by animateDpAsState(targetValue = cornerRadius(pressed, roundBottomStart))
    val bottomEnd by animateDpAsState(targetValue = cornerRadius(pressed, roundBottomEnd))

    // The label needs a ColumnScope receiver, so it is wrapped in a Column. A null label gives
    // null supporting content, and ListItem then leaves out the supporting slot.
    val supportingContent: (@Composable () -> Unit)? = label?.let { supporting ->
        @Composable { Column { supporting() } }
    }

    val colorScheme = MaterialTheme.colorScheme
    val colors = ListItemDefaults.colors(
        containerColor = colorScheme.surfaceContainerHighest,
        headlineColor = colorScheme.onSurface,
        leadingIconColor = colorScheme.onSurfaceVariant,
        overlineColor = colorScheme.onSurface,
        supportingColor = colorScheme.onSurfaceVariant
    )

    // Because clip comes before clickable in the modifier chain, the press indication is drawn
    // inside the animated rounded shape. Both elevations are zero, so the container keeps the
    // exact surfaceContainerHighest color.
    ListItem(
        headlineContent = { Text(text = state.title) },
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = topStart,
                    topEnd = topEnd,
                    bottomEnd = bottomEnd,
                    bottomStart = bottomStart
                )
            )
            .clickable(
                enabled = enabled,
                interactionSource = interactionSource,
                onClick = onClick
            ),
        supportingContent = supportingContent,
        leadingContent = leadingIcon,
        trailingContent = trailingIcon,
        colors = colors,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    )
}

/**
 * Vector icon tinted with the current content color at the given alpha
 */
@Composable
fun VectorIcon(
    imageVector: ImageVector,
    alpha: Float = 1f
) {
    // The vector's own name serves as the accessibility description. The tint replaces the content
    // color's alpha rather than scaling it, so alpha = 0.5f inside IndicatorContent gives
    // onSurface at half opacity.
    Icon(
        imageVector = imageVector,
        contentDescription = imageVector.name,
        modifier = Modifier.size(IconSize),
        tint = LocalContentColor.current.copy(alpha = alpha)
    )
}

@Composable
fun IndicatorContent(
    modifier: Modifier,
    imageVector: ImageVector,
    details: IndicatorDetails,
    label: @Composable () -> Unit = {},
    alpha: Float = 1f,
    enabled: Boolean = true,
    interactive: Boolean,
    onClick: () -> Unit = {},
    trailingContent: @Composable () -> Unit
) {
    // Providing onSurface here means the VectorIcon and Text below take that color, whatever
    // content color surrounds this call.
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
        // Whether the row can be clicked depends on the interactive argument.
        Row(
            modifier = modifier.clickable(enabled = interactive, onClick = onClick)
        ) {
            VectorIcon(imageVector = imageVector, alpha = alpha)
            Text(text = details.title)
            trailingContent()
        }
    }
}

/**
 * Corner radius for the pressed state, a rounded corner or a flat one
 */
@Composable
fun cornerRadius(pressed: Boolean, rounded: Boolean): Dp {
    // Radii are read from the theme's appDimensions. Pressed is checked first, so a pressed corner
    // gets the pressed radius whether it is flagged rounded or flat.
    val corners = appDimensions().itemCorners
    return when {
        pressed -> corners.pressed
        rounded -> corners.rounded
        else -> corners.flat
    }
}
