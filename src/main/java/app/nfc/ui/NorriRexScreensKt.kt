/*
 * Draws a dark-themed NFC screen with Jetpack Compose that switches its body according to the
 * current NfcState. NorriRexScreen collects the view model's NFC state and hands it, with the view
 * model's event handler and the navigator, to NorriRexContent. NorriRexContent picks one of four
 * views: a pulsing scan prompt, a read result, a success or error message, or the idle action
 * list. The smaller composables share one palette that NorriRexContent defines and passes down by
 * parameter. Every user action leaves the UI only as a UiEvent sent to onEvent or as a back
 * navigation, so the screen itself keeps no NFC state.
 */
package app.nfc.ui

import android.util.Log
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Nfc
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.nfc.models.UiEvent
import app.event.NfcTagData
import app.norrirex.NorriRexState
import nfc.NfcState
import app.nfc.navigation.Navigator
import app.nfc.viewmodel.NorriRexViewModel

/**
 * Draws a full top app bar with a fixed title, not just an icon button, and runs onClick when the
 * back arrow is tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigationIconButton(onClick: () -> Unit) {
    TopAppBar(
        title = {
            Text(text = "NFC Playground")
        },
        modifier = Modifier,
        navigationIcon = {
            IconButton(onClick = onClick) {
                // The arrow is auto-mirrored, so it flips to point right in right-to-left layouts.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        }
    )
}

/**
 * Draws a bordered card with a small caption and one key/value row for each pair in lines, in list
 * order; an empty list leaves only the caption and the spacer below it.
 */
@Composable
fun InfoCard(
    title: String,
    lines: List<Pair<String, String>>,
    primaryColor: Color,
    secondaryColor: Color,
    surfaceColor: Color,
    labelColor: Color
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, secondaryColor, RoundedCornerShape(4.dp))
            .background(primaryColor, RoundedCornerShape(4.dp))
            .padding(16.dp)
    ) {
        Text(
            text = title,
            color = labelColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 2.sp
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Each pair is destructured into key and value, so duplicate keys are kept and each gets
        // its own row.
        for ((key, value) in lines) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 3.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The 0.3 and 0.7 weights split the row's width 30/70 between key and value,
                // whatever the text lengths.
                Text(
                    text = key,
                    modifier = Modifier.weight(0.3f),
                    color = labelColor,
                    fontSize = 11.sp,
                    fontFamily = FontFamily.Monospace
                )
                // Long values wrap to at most two lines and then end in an ellipsis, so one long
                // ID cannot stretch the card.
                Text(
                    text = value,
                    modifier = Modifier.weight(0.7f),
                    color = surfaceColor,
                    fontSize = 11.sp,
                    fontFamily = FontFamily.Monospace,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * Lays out the idle view: a centered NFC icon and caption above three stacked action rows that
 * forward taps to onRead, onWrite and onClear.
 */
@Composable
fun ActionButtons(
    onRead: () -> Unit,
    onWrite: () -> Unit,
    onClear: () -> Unit,
    primaryColor: Color,
    secondaryColor: Color,
    surfaceColor: Color,
    accentColor: Color,
    dividerColor: Color,
    textColor: Color,
    clearColor: Color
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScanningIndicator(textColor = textColor)
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "READY TO SCAN",
            color = textColor,
            fontSize = 11.sp,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 2.sp
        )
        Spacer(modifier = Modifier.height(48.dp))
        // In ActionRow, primaryColor colors the stripe and title, secondaryColor fills the
        // background, and surfaceColor draws the border. READ therefore takes this function's
        // accentColor as its stripe color, while all three rows share one background and border.
        ActionRow(
            title = "READ", 
            subtitle = "Scan and read card data", 
            primaryColor = accentColor, 
            secondaryColor = primaryColor, 
            surfaceColor = secondaryColor, 
            accentColor = dividerColor, 
            textColor = textColor, 
            onClick = onRead
        )
        Spacer(modifier = Modifier.height(16.dp))
        ActionRow(
            title = "WRITE", 
            subtitle = "Write habitsss URI to card", 
            primaryColor = surfaceColor, 
            secondaryColor = primaryColor, 
            surfaceColor = secondaryColor, 
            accentColor = dividerColor, 
            textColor = textColor, 
            onClick = onWrite
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Only the stripe and title color differs here: CLEAR uses clearColor, which
        // NorriRexContent sets to its error color.
        ActionRow(
            title = "CLEAR", 
            subtitle = "Wipe all NDEF data from card", 
            primaryColor = clearColor, 
            secondaryColor = primaryColor, 
            surfaceColor = secondaryColor, 
            accentColor = dividerColor, 
            textColor = textColor, 
            onClick = onClear
        )
    }
}

/**
 * Draws one full-width tappable row with a colored stripe, a title, a subtitle and a forward
 * arrow. The row shrinks slightly while a finger is down on it.
 */
@Composable
fun ActionRow(
    title: String,
    subtitle: String,
    primaryColor: Color,
    secondaryColor: Color,
    surfaceColor: Color,
    accentColor: Color,
    textColor: Color,
    onClick: () -> Unit
) {
    // The press flag is kept across recompositions by remember; it is set and cleared only by the
    // pointer handler below.
    var pressed by remember { mutableStateOf(false) }
    // The target is 0.97 while pressed and 1.0 otherwise. The spring, with stiffness 400, eases
    // between the two, so a quick tap shrinks the row a little and springs it back.
    val scale by animateFloatAsState(
        targetValue = if (pressed) 0.97f else 1.0f,
        animationSpec = spring(stiffness = 400f),
        label = "scale"
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .scale(scale)
            .border(1.dp, surfaceColor, RoundedCornerShape(4.dp))
            .background(secondaryColor, RoundedCornerShape(4.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            // Tracks the press so the row can shrink while held
            .pointerInput(Unit) {
                // onPress runs when the finger goes down, and tryAwaitRelease suspends until the
                // finger lifts or the gesture is cancelled. pressed is cleared in both cases, so
                // the row never stays shrunk.
                detectTapGestures(
                    onPress = {
                        pressed = true
                        tryAwaitRelease()
                        pressed = false
                    },
                    onTap = { onClick() }
                )
            }
            .padding(horizontal = 20.dp, vertical = 18.dp)
    ) {
        // The stripe is 3 dp wide. The text column has weight 1, so it takes all the width the
        // stripe, the spacer and the arrow leave over, and pushes the arrow to the right edge.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .height(32.dp)
                    .background(primaryColor, RoundedCornerShape(2.dp))
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = primaryColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Monospace,
                    letterSpacing = 2.sp
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(text = subtitle, color = textColor, fontSize = 12.sp)
            }
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = textColor
            )
        }
    }
}

/**
 * Entry point for the screen. It turns the view model's NFC flow into Compose state and passes it
 * on with the event handler and the navigator.
 */
@Composable
fun NorriRexScreen(
    viewModel: NorriRexViewModel,
    navigator: Navigator,
    modifier: Modifier = Modifier
) {
    // collectAsStateWithLifecycle shows Idle until the flow emits. It stops collecting while the
    // lifecycle is below STARTED, so updates that arrive while the screen is in the background are
    // not drawn.
    val nfcState by viewModel.nfcState.collectAsStateWithLifecycle(initialValue = NfcState.Idle)
    // The effect is keyed on nfcState, so it starts again and logs one line each time the state
    // changes to a value that is not equal to the last one.
    LaunchedEffect(nfcState) {
        Log.d("NorriRex", "NFC state: $nfcState")
    }
    // viewModel::event is passed as a function reference, so every UiEvent raised in the content
    // goes straight to the view model.
    NorriRexContent(
        state = viewModel.state.value, 
        nfcState = nfcState,
        onEvent = viewModel::event, 
        navigator = navigator
    )
}

/**
 * Draws an NFC icon centered inside an 80 dp outlined circle, both in the given color.
 */
@Composable
fun ScanningIndicator(textColor: Color) {
    Box(contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.size(80.dp)) {
            // drawCircle with no radius uses half the canvas's smaller side, here 40 dp. The 1 dp
            // stroke is converted to pixels for the current screen density.
            drawCircle(color = textColor, style = Stroke(width = 1.dp.toPx()))
        }
        Icon(
            imageVector = Icons.Filled.Nfc,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = textColor
        )
    }
}

/**
 * Shows the result of a read: a check mark and heading, a TAG info card with the tag's id and
 * type, and a reset button.
 */
@Composable
fun ReadSuccessContent(
    tag: NfcTagData,
    onReset: () -> Unit,
    primaryColor: Color,
    secondaryColor: Color,
    surfaceColor: Color,
    accentColor: Color,
    textColor: Color
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "\u2713",
                color = surfaceColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = "READ SUCCESSFUL",
                color = surfaceColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
                letterSpacing = 2.sp
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The lazy list has weight 1, so it fills the height left over and keeps the reset button
        // at the bottom of the column.
        LazyColumn(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            item {
                // In InfoCard, surfaceColor colors the values and labelColor colors the keys and
                // caption. Here values take this function's accentColor and keys take textColor.
                InfoCard(
                    title = "TAG", 
                    lines = listOf("ID" to tag.id, "TYPE" to tag.type), 
                    primaryColor = primaryColor, 
                    secondaryColor = secondaryColor, 
                    surfaceColor = accentColor,
                    labelColor = textColor
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The colors are crossed on purpose in this call: ResetButton colors its label with
        // primaryColor and its border with textColor, so this passes the label color in
        // primaryColor and the border color in textColor.
        ResetButton(onClick = onReset, primaryColor = textColor, textColor = secondaryColor)
    }
}

/**
 * Draws a small outlined RESET button. The label uses primaryColor, the border uses textColor, and
 * a tap runs onClick with the default click ripple.
 */
@Composable
fun ResetButton(onClick: () -> Unit, primaryColor: Color, textColor: Color) {
    Box(
        modifier = Modifier
            .border(1.dp, textColor, RoundedCornerShape(4.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 12.dp)
    ) {
        Text(
            text = "RESET",
            color = primaryColor,
            fontSize = 11.sp,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 2.sp
        )
    }
}

/**
 * Draws a centered result view: a large glyph, a bold heading, a wrapped detail line and a reset
 * button that runs onClick.
 */
@Composable
fun MessageCard(
    title: String,
    message: String,
    detail: String,
    primaryColor: Color,
    onClick: () -> Unit,
    secondaryColor: Color,
    surfaceColor: Color,
    accentColor: Color
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is drawn at 48 sp, so a single glyph such as the check or cross mark fills the
        // role of an icon.
        Text(
            text = title, 
            color = primaryColor, 
            fontSize = 48.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = message,
            color = primaryColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 2.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The 32 dp side padding and centered alignment keep a long message wrapping in a narrow
        // column instead of running edge to edge.
        Text(
            text = detail,
            modifier = Modifier.padding(horizontal = 32.dp),
            color = accentColor,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(48.dp))
        // accentColor colors the RESET label and surfaceColor draws its border, following
        // ResetButton's parameter order.
        ResetButton(
            onClick = onClick, 
            primaryColor = accentColor, 
            textColor = surfaceColor
        )
    }
}

/**
 * Shows the scanning view with the icon and the message fading in and out together, plus a steady
 * hint line below them.
 */
@Composable
fun PulsingScanPrompt(text: String, primaryColor: Color, secondaryColor: Color) {
    val transition = rememberInfiniteTransition(label = "pulse")
    // Alpha goes from 0.3 up to 1.0 over 800 ms and then back down, because of RepeatMode.Reverse,
    // so one full pulse takes 1600 ms and repeats while the view is shown.
    val alpha by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "alpha"
    )
    Column(
        modifier = Modifier.fillMaxSize(), 
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // copy(alpha = alpha) keeps the color's RGB and replaces only its alpha, so the icon and
        // text dim and brighten without changing hue.
        ScanningIndicator(textColor = primaryColor.copy(alpha = alpha))
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = text,
            color = primaryColor.copy(alpha = alpha),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 3.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The hint uses a fixed color, not the animated one, so it does not pulse.
        Text(text = "Hold card near device", color = secondaryColor, fontSize = 12.sp)
    }
}

/**
 * Holds the screen palette and chooses the body view from nfcState; the state parameter is not
 * read in this function.
 */
@Composable
fun NorriRexContent(
    state: NorriRexState,
    nfcState: NfcState,
    onEvent: (UiEvent) -> Unit,
    navigator: Navigator
) {
    // These palette values are created again on every recomposition and passed down under changing
    // parameter names, so each view's final colors have to be traced through its own call below.
    val backgroundColor = Color(0xFF0D0D0D)
    val surfaceColor = Color(0xFF1A1A1A)
    val dividerColor = Color(0xFF2A2A2A)
    val primaryColor = Color(0xFF00E676)
    val accentColor = Color(0xFF448AFF)
    val errorColor = Color(0xFFFF5252)
    val textColor = Color(0xFFEEEEEE)
    val secondaryColor = Color(0xFF666666)
    Scaffold(
        modifier = Modifier,
        topBar = {
            NavigationIconButton(onClick = { navigator.navigateBack() })
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .padding(padding)
                .padding(24.dp)
        ) {
            // Scanning, ReadSuccess, Success and Error each get their own view. Idle, and any
            // other state, falls through to the action list, so the user can always start a new
            // read, write or clear. Each result view sends UiEvent.Reset and does not change the
            // NFC state itself.
            when (nfcState) {
                is NfcState.Scanning -> PulsingScanPrompt(
                    text = nfcState.message,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor
                )
                is NfcState.ReadSuccess -> ReadSuccessContent(
                    tag = nfcState.tag,
                    onReset = { onEvent(UiEvent.Reset) },
                    primaryColor = surfaceColor,
                    secondaryColor = dividerColor,
                    surfaceColor = primaryColor,
                    accentColor = textColor,
                    textColor = secondaryColor
                )
                is NfcState.Success -> MessageCard(
                    title = "\u2713",
                    message = "SUCCESS",
                    detail = nfcState.message,
                    primaryColor = primaryColor,
                    onClick = { onEvent(UiEvent.Reset) },
                    secondaryColor = textColor,
                    surfaceColor = dividerColor,
                    accentColor = secondaryColor
                )
                is NfcState.Error -> MessageCard(
                    title = "\u2717",
                    message = "ERROR",
                    detail = nfcState.message,
                    primaryColor = errorColor,
                    onClick = { onEvent(UiEvent.Reset) },
                    secondaryColor = textColor,
                    surfaceColor = dividerColor,
                    accentColor = secondaryColor
                )
                else -> ActionButtons(
                    onRead = { onEvent(UiEvent.Read) },
                    onWrite = { onEvent(UiEvent.Write) },
                    onClear = { onEvent(UiEvent.Clear) },
                    primaryColor = surfaceColor,
                    secondaryColor = dividerColor,
                    surfaceColor = accentColor,
                    accentColor = primaryColor,
                    dividerColor = textColor,
                    textColor = secondaryColor,
                    clearColor = errorColor
                )
            }
        }
    }
}
