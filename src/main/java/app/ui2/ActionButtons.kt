/*
 * Provides Compose building blocks for buttons and their effects: clickable surfaces that also
 * take a long press, a color picker field bound to a controller, a canvas outline, a
 * swipe-to-delete wrapper, and text whose characters scale in one at a time. The swipe wrapper
 * derives a reveal fraction and an active flag from one drag offset and passes both to
 * animatedColorIcon, which draws behind the dragged content. scaleInAnimatedText sizes
 * per-character lists in an AnimatedVisibilityText holder before a launched effect animates them,
 * then stacks one layer per character over an invisible copy of the text that is used for
 * measuring.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.R
import colorcontrol.ColorPickerController
import colorpicker.ColorPicker
import dimens.buttonSizes
import app.ui.theme.spacing
import palette.ButtonColorScheme
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers

/**
 * Draws the layer that the swipe exposes. `fraction` sets its opacity from 0 to 1, and `enabled`
 * switches both colors between the error pair and the surface pair with an animated crossfade.
 * matchParentSize makes the layer follow the size of the enclosing Box instead of adding to it.
 */
@Composable
fun BoxScope.animatedColorIcon(fraction: Float, enabled: Boolean, modifier: Modifier = Modifier) {
    val backgroundColor by animateColorAsState(
        if (enabled) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.surfaceContainerLowest,
        label = "Background color animation"
    )
    val iconColor by animateColorAsState(
        if (enabled) MaterialTheme.colorScheme.onError else MaterialTheme.colorScheme.onSurface,
        label = "Background color animation",
    )

    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .matchParentSize()
            .alpha(fraction)
            .background(
                color = backgroundColor,
            ),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Icon(
            imageVector = Icons.Outlined.DeleteOutline,
            contentDescription = stringResource(R.string.delete_element),
            modifier = Modifier.padding(end = spacing().medium),
            tint = iconColor,
        )
    }
}

/**
 * Builds a button-like Surface that handles both tap and long press. The container and content
 * colors come from `colors`, and the disabled variants are used when `enabled` is false.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ButtonComponent(
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    contentPadding: Dp = spacing().small,
    content: @Composable () -> Unit
) {
    val containerColor = if (enabled) colors.containerColor else colors.disabledContainerColor
    val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
    // The clip runs before the click modifier, so the press indication stays inside `shape`. The
    // shadow uses a fixed 3.dp elevation and ignores `elevation`.
    Surface(
        modifier = modifier
            .semantics(mergeDescendants = false) { role = Role.Button }
            .clip(shape)
            .composed {
                // The lambdas forward to whatever onClick and onLongClick this composition
                // received.
                Modifier.combinedClickable(enabled = enabled, onClick = { onClick() }, onLongClick = { onLongClick() })
            }
            .shadow(3.dp, shape),
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
    ) {
        // Child content reads LocalContentColor, so icons and text inside take the enabled or
        // disabled content color.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            Row(
                modifier = Modifier.padding(contentPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                content()
            }
        }
    }
}

@Composable
fun iconClickButton(
    modifier: Modifier,
    icon: ImageVector,
    colorScheme: ButtonColorScheme,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // The button uses ButtonComponent's default shape, colors and padding.
    ButtonComponent(onClick = onClick, onLongClick = onLongClick, modifier = modifier) {
        Icon(imageVector = icon, contentDescription = "")
    }
}

/**
 * Shows a color picker whose selection follows `color` and which reports each user choice through
 * onColorChanged. A null `color` leaves the current selection in place.
 */
@Composable
fun colorPickerField(onColorChanged: (Color) -> Unit, color: Color?, modifier: Modifier) {
    val coroutineScope = rememberCoroutineScope()
    // The controller is created once per composition and lives as long as it. It uses the
    // composition's coroutine scope, so its work stops when this field leaves the screen.
    val controller = remember { ColorPickerController(coroutineScope) }
    // Moves the picker selection whenever the given color changes
    LaunchedEffect(color) {
        if (color != null) controller.selectColor(color)
    }
    ColorPicker(modifier, controller, false, { onColorChanged(it) })
}

/**
 * Layers `content` over a dark gray backdrop. The backdrop is centered and matches the parent's
 * size, so it covers exactly the area that the outer Box measures around the content.
 */
@Composable
fun centeredContentBox(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Box(modifier = Modifier.matchParentSize().background(Color.DarkGray))
        content()
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun clickableTextButton(
    onClick: () -> Unit,
    onLongClicked: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    colors: ButtonColors
) {
    // Color selection works as in ButtonComponent. Passing a null interactionSource lets the
    // indication supply its own.
    Surface(
        modifier = modifier
            .semantics(mergeDescendants = false) { role = Role.Button }
            .clip(shape)
            .combinedClickable(
                interactionSource = null,
                indication = LocalIndication.current,
                enabled = enabled,
                onLongClick = onLongClicked,
                onClick = onClick,
            ),
        shape = shape,
        color = if (enabled) colors.containerColor else colors.disabledContainerColor,
        contentColor = if (enabled) colors.contentColor else colors.disabledContentColor,
    ) {
        Text(text = "")
    }
}

/**
 * Fades an empty box in and out as `visible` changes.
 */
@Composable
fun animatedVisibilityBlock(visible: Boolean, modifier: Modifier) {
    AnimatedVisibility(visible = visible, modifier = modifier, enter = fadeIn(), exit = fadeOut()) {
        Box(modifier = Modifier)
    }
}

@Composable
fun scaleInAnimatedText(
    modifier: Modifier,
    animatedVisibilityText: AnimatedVisibilityText?,
    text: String,
    style: TextStyle?,
    easing: Easing = FastOutSlowInEasing,
    duration: Duration = 300.milliseconds,
    delay: Duration = 50.milliseconds,
    visible: Boolean
) {
    // The Duration is converted to whole milliseconds, so the default 300.milliseconds gives
    // tween(300). The tween's own delay is 0, and `delay` is kept on the state holder instead.
    val animationSpec = tween<Float>(duration.toDouble(DurationUnit.MILLISECONDS).toInt(), 0, easing)
    val textStyle = style ?: LocalTextStyle.current
    // A holder passed in by the caller keeps its state between uses. Without one, a holder is
    // remembered here for as long as this composition lives.
    val state = animatedVisibilityText ?: remember { AnimatedVisibilityText() }

    // Per-character state is created on first composition of the state holder, and again when the
    // text's length changes
    if (!state.initialized || state.visibleStates?.size != text.length) {
        state.initialized = true
        state.visibleStates = text.map { mutableStateOf(false) }
        state.offsets = text.map { 0f }.toMutableList()
        state.transformOrigins = text.map { TransformOrigin.Center }.toMutableList()
        state.duration = duration
        state.delay = delay
    }

    // Relaunched when visible or the text changes, so the characters animate to the new state.
    LaunchedEffect("ScaleInAnimatedText", Dispatchers.Default, visible, text) {
        state.animate(visible)
    }

    Box(modifier = modifier.clipToBounds()) {
        // Invisible copy of the text used only for layout measurement
        Text(
            text = text,
            onTextLayout = { state.onTextLayout(text, it) },
            style = textStyle.copy(color = Color.Transparent),
        )
        // A negative index skips this layer. With "abc" and an index of 1, the characters "a" and
        // "b" keep the text style and "c" becomes transparent.
        if (state.currentIndex() >= 0) {
            Text(
                text = buildAnnotatedString {
                    addStyle(textStyle.toSpanStyle(), 0, state.currentIndex())
                    addStyle(
                        textStyle.copy(color = Color.Transparent).toSpanStyle(),
                        state.currentIndex() + 1,
                        text.length
                    )
                    append(text)
                },
                style = textStyle,
            )
        }
        // visibleStates and transformOrigins hold text.length entries: they are sized again
        // whenever the text's length changes.
        for (index in text.indices) {
            // Each character gets its own layer, and every layer is laid out at the same origin.
            // When visible, a layer scales up from that character's stored transform origin while
            // fading in with the shared tween. When hidden, it disappears at once because its
            // fade-out lasts 0 ms.
            AnimatedVisibility(
                visible = state.visibleStates!![index].value,
                enter = scaleIn(animationSpec, transformOrigin = state.transformOrigins!![index]) + fadeIn(animationSpec),
                exit = fadeOut(tween(0)),
            ) {
                // Full text with every character but this one hidden, so it lands at its laid-out position
                Text(
                    text = buildAnnotatedString {
                        append(text)
                        addStyle(textStyle.copy(color = Color.Transparent).toSpanStyle(), 0, index)
                        addStyle(textStyle.copy(color = Color.Transparent).toSpanStyle(), index + 1, text.length)
                    },
                    style = textStyle,
                )
            }
        }
    }
}

/**
 * Turns the outline's width and corner radius from dp into pixels using the current density, then
 * draws inside a Canvas sized by `modifier`. At a density of 2, the defaults become 64 px and 4
 * px. The default color is onSurface at half alpha.
 */
@Composable
fun borderOutline(
    color: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
    enabled: Boolean = true,
    width: Dp = 32.dp,
    radius: Dp = 2.dp,
    outlineStyle: OutlineStyle = OutlineStyle.Default,
    modifier: Modifier
) {
    val density: Density = LocalDensity.current
    val widthPx = with(density) { width.toPx() }
    val radiusPx = with(density) { radius.toPx() }

    Canvas(modifier = modifier) {
        drawOutline(widthPx, radiusPx, enabled, outlineStyle, color)
    }
}

/**
 * Wraps content so that it can be swiped left to delete. The background fades in as the drag
 * grows, and onDelete is called if the drag ends past half the content's width.
 */
@Composable
fun deleteButton(onDelete: () -> Unit, modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
    val density: Density = LocalDensity.current
    val hapticFeedback = LocalHapticFeedback.current
    // Drag distance at which the delete background is fully shown
    val thresholdPx = with(density) { 60.dp.toPx() }
    // The measured width of the content, in pixels. It starts at 0 until the first layout.
    val width = remember { mutableIntStateOf(0) }
    val offset = remember { mutableFloatStateOf(0f) }
    val isDragging = remember { mutableStateOf(false) }
    // The gesture block below starts once, so it reads the latest onDelete through this state.
    val currentOnDelete by rememberUpdatedState(onDelete)
    // The delete becomes armed at half the width. For content 400 px wide, this means a drag of
    // 200 px or more to the left.
    val isActive = remember { derivedStateOf { abs(offset.floatValue) >= width.intValue / 2f } }
    // Reaches 1 at 60.dp. At a density of 2, the threshold is 120 px, so a 60 px drag gives a
    // fraction of 0.5.
    val fraction = remember { derivedStateOf { (abs(offset.floatValue) / thresholdPx).coerceIn(0f, 1f) } }

    Box(modifier = modifier, contentAlignment = Alignment.CenterEnd) {
        animatedColorIcon(fraction.value, isActive.value)
        Box(
            modifier = Modifier
                .offset { IntOffset(offset.floatValue.roundToInt(), 0) }
                .onSizeChanged { width.intValue = it.width }
                .pointerInput(Unit) {
                    detectHorizontalDragGestures(
                        onDragStart = { isDragging.value = true },
                        onDragEnd = {
                            isDragging.value = false
                            if (isActive.value) currentOnDelete()
                            offset.floatValue = 0f
                        },
                        onDragCancel = {
                            isDragging.value = false
                            offset.floatValue = 0f
                        },
                    ) { change, dragAmount ->
                        change.consume()
                        // Clamping at 0 lets the content move only to the left. Dragging back to
                        // the right reduces the offset toward 0 but never past it.
                        offset.floatValue = (offset.floatValue + dragAmount).coerceAtMost(0f)
                    }
                },
        ) {
            content()
        }
    }
}

/**
 * Fixes the height to the medium button size. Dp.Unspecified leaves the width to the incoming
 * constraints and to any other size modifiers.
 */
@Composable
fun Modifier.defaultButtonSize(): Modifier {
    return this.size(
        width = Dp.Unspecified,
        height = buttonSizes().medium
    )
}
