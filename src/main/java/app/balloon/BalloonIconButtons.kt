/*
 * Draws a button that shows either an icon or text, and can wrap it in a skydoves Balloon.
 * IconBalloonSwitch picks the path. One path uses IconBalloonButton, which builds the balloon from
 * the current Material colors and shows it above the button as soon as the button is composed. The
 * other path draws IconButton alone. IconButton picks its style from whether text is null and
 * turns the ColorPair values into Compose colors.
 */
package app.balloon

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import app.color.ColorPair

import buttons.clickableTextButton
import buttons.combinedClickableButton

import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder

/**
 * A null text gives a circular combinedClickableButton; otherwise clickableTextButton shows the
 * text. Both get the same handlers and enabled flag.
 */
@Composable
fun IconButton(
    iconColor: ColorPair,
    enabled: Boolean,
    text: String?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
) {
    if (text == null) {
        // Color(ULong) reads the ColorPair values as packed Compose color bits, not as ARGB ints.
        val colors = IconButtonDefaults.iconButtonColors(
            containerColor = Color(iconColor.containerColor.toULong()),
            contentColor = Color(iconColor.contentColor.toULong())
        )
        combinedClickableButton(onClick, onLongClick, modifier, enabled, CircleShape, colors)
    } else {
        val colors = ButtonDefaults.buttonColors(
            containerColor = Color(iconColor.containerColor.toULong()),
            contentColor = Color(iconColor.contentColor.toULong())
        )
        clickableTextButton(onClick, onLongClick, modifier, enabled, colors = colors) {
            Text(text)
        }
    }
}

@Composable
private fun IconBalloonButton(
    iconColor: ColorPair,
    enabled: Boolean,
    text: String?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
) {
    // The theme colors are read in the composable scope and passed to the builder as ARGB ints.
    val backgroundColor = MaterialTheme.colorScheme.primaryContainer
    val textColor = MaterialTheme.colorScheme.onPrimaryContainer
    val builder = rememberBalloonBuilder {
        setArrowSize(10)
        setWidth(BalloonSizeSpec.WRAP)
        setHeight(BalloonSizeSpec.WRAP)
        setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        // At 0.5f the arrow sits at the balloon's middle, and the ALIGN_ANCHOR rules point it
        // toward the button.
        setArrowPosition(0.5f)
        setPadding(12)
        setMarginHorizontal(12)
        setTextSize(15f)
        setCornerRadius(8f)
        setBackgroundColor(backgroundColor.toArgb())
        setTextColor(textColor.toArgb())
        setBalloonAnimation(BalloonAnimation.ELASTIC)
        // The overlay dims the rest of the screen, and tapping the balloon dismisses it.
        setIsVisibleOverlay(true)
        setBalloonHighlightAnimation(BalloonHighlightAnimation.SHAKE)
        setDismissWhenClicked(true)
    }
    // Stays null until onBalloonWindowInitialized supplies the window; the show call below does
    // nothing while it is null.
    val balloonWindow = remember { mutableStateOf<BalloonWindow?>(null) }
    // The balloon opens above the button when the button is composed, with no user action needed.
    Balloon(
        builder = builder,
        onBalloonWindowInitialized = { balloonWindow.value = it },
        onComposedAnchor = { balloonWindow.value?.showAlignTop() },
        balloonContent = actionsLambda,
        content = {
            IconButton(
                iconColor,
                enabled,
                text,
                onClick,
                onLongClick,
                modifier
            )
        }
    )
}

// Wraps the button in a balloon when enabled, otherwise shows the plain button.
@Composable
fun IconBalloonSwitch(
    enabled: Boolean,
    checked: Boolean,
    text: String?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    iconColors: ColorPair,
    modifier: Modifier = Modifier,
) {
    // The checked value becomes the button's enabled flag, while enabled only chooses the balloon
    // wrapper. For example, enabled true with checked false gives a disabled button that still
    // shows its balloon.
    if (enabled) {
        IconBalloonButton(iconColors, checked, text, onClick, onLongClick, modifier)
    } else {
        IconButton(iconColors, checked, text, onClick, onLongClick, modifier)
    }
}
