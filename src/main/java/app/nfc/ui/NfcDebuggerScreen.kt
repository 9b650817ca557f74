/*
 * Builds the debugger screen as a composable that takes PaddingValues, which fits a Scaffold-style
 * content slot that supplies insets. The returned lambda draws a fixed header row and, below it,
 * an animated card whose body comes from CardStateContent for the current NfcState. All colours
 * and the onEvent callback are captured when the lambda is built and passed through to the card,
 * so the caller owns both the state and the event handling.
 */
package app.nfc.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nfc.NfcEvent
import nfc.NfcState

/* ─────────────────────────────────────────────────────────────
 *  DEBUGGER BODY — header row and the animated state card
 * ───────────────────────────────────────────────────────────── */

@Composable
fun NfcDebuggerScreen(
    state: NfcState,
    onEvent: (NfcEvent) -> Unit,
    backgroundColor: Color,
    successColor: Color,
    textColor: Color,
    surfaceColor: Color,
    dividerColor: Color,
    accentColor: Color,
    secondaryColor: Color,
    errorColor: Color
): @Composable (PaddingValues) -> Unit = { innerPadding ->

        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(backgroundColor)
                .padding(24.dp)
        ) {
            // The modifier order in the Box above matters. Inner padding comes first, so the
            // background starts inside the insets, and the 24dp padding comes after, so that space
            // is filled with the background colour.
            Column(modifier = Modifier.fillMaxSize()) {
                // The header does not depend on state. Its status dot is always successColor, and
                // a 32dp gap below separates it from the card.
                Row(
                    modifier = Modifier.padding(bottom = 32.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Status dot
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(successColor, CircleShape)
                    )
                    // A 10dp gap separates the 8dp dot from the title.
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = "NFC DEBUGGER",
                        color = textColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Monospace,
                        letterSpacing = 3.sp
                    )
                }

                // When state changes to a value that is not equal to the previous one, the old and
                // new cards fade out and in at the same time. The content lambda is given its own
                // currentState, which can be the outgoing state during the fade. That is why the
                // card uses currentState instead of state. The lambda's AnimatedContentScope
                // receiver is what allows the CardStateContent extension to be called here.
                AnimatedContent(
                    targetState = state,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "nfc_state"
                ) { currentState ->
                    CardStateContent(
                        state = currentState,
                        onEvent = onEvent,
                        surfaceColor = surfaceColor,
                        dividerColor = dividerColor,
                        successColor = successColor,
                        accentColor = accentColor,
                        secondaryColor = secondaryColor,
                        textColor = textColor,
                        errorColor = errorColor
                    )
                }
            }
        }
    }
