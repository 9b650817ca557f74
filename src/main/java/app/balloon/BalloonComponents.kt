/*
 * Provides small Compose pieces: an actions dropdown, a dimmed label, a bold two-line title, and a
 * value-with-unit line that fades while the value is zero. Each one reads LocalContentColor and
 * MaterialTheme typography when it is composed, so it follows whatever surface and theme wrap it.
 * The two lambdas at the end are fixed content slots; IconBalloonButton uses actionsLambda as its
 * balloon body.
 */
package app.balloon

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import actions.Action
import actions.ActionList

import app.R

import format.formatValue

import theme.dimens

/**
 * Each entry of actions.items becomes a row labeled by its toString(). Tapping a row only forwards
 * the action to onClick, so the menu stays open until the caller sets expanded to false.
 */
@Composable
fun ActionsDropdown(
    actions: ActionList,
    expanded: Boolean,
    onDismiss: () -> Unit,
    onClick: (Action) -> Unit,
    modifier: Modifier = Modifier
) {
    // The negative y offset lifts the menu by the theme's menuOffset. The Int given to
    // RoundedCornerShape is a percent of the menu's size, not dp.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier,
        offset = DpOffset(0.dp, -dimens().menuOffset),
        shape = RoundedCornerShape(8),
        content = {
            actions.items.forEach { action ->
                DropdownMenuItem(
                    text = { Text(action.toString()) },
                    onClick = { onClick(action) }
                )
            }
        }
    )
}

@Composable
fun TextLabel(text: String) {
    // Using half the surrounding color's alpha keeps the label secondary, and a single ellipsized
    // line keeps it from growing.
    Text(
        text = text,
        color = LocalContentColor.current.copy(alpha = 0.5f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.labelMedium
    )
}

/**
 * valMaxLines sets the text alignment; the line count is fixed at two, with ellipsis.
 */
@Composable
fun LabeledText(
    name: String,
    valColor: Color = LocalContentColor.current,
    valMaxLines: TextAlign = TextAlign.Start,
    modifier: Modifier = Modifier
) {
    Text(
        text = name,
        modifier = modifier,
        color = valColor,
        fontWeight = FontWeight.SemiBold,
        textAlign = valMaxLines,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun ValueWithUnit(value: Float, unit: String, modifier: Modifier = Modifier) {
    // Fades the text out while the value is zero
    val targetAlpha = remember(value) { mutableFloatStateOf(if (value != 0f) 1f else 0f) }
    // animateFloatAsState starts at its first target, so the text first appears with no fade.
    // Later changes run the 500 ms tween; for example, going from 4f to 0f fades the line out over
    // half a second.
    val alpha by animateFloatAsState(targetAlpha.floatValue, tween(500))
    // The text is the label, a colon, the bold formatted value, a space and the unit; only the
    // label is dimmed.
    val valueText = buildAnnotatedString {
        withStyle(SpanStyle(color = LocalContentColor.current.copy(alpha = 0.5f))) {
            append(stringResource(R.string.value))
        }
        append(": ")
        withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
            append(formatValue(value))
        }
        append(" ")
        append(unit)
    }
    // The alpha modifier fades the whole line, including the label and unit.
    Text(
        text = valueText,
        modifier = modifier.alpha(alpha),
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.labelMedium
    )
}

val actionsLambda: @Composable () -> Unit = {}

/**
 * Renders any given string in the bodySmall style.
 */
val textLambda: @Composable (String) -> Unit = { text ->
    Text(
        text = text,
        style = MaterialTheme.typography.bodySmall
    )
}
