/*
 * Renders the body of the NFC card for whichever NfcState is current, and turns user actions into
 * NfcEvent callbacks. It is an extension on AnimatedContentScope, so it is called from inside an
 * AnimatedContent content lambda, as NfcDebuggerScreen does. Idle gets three start actions. The
 * active states share a pulsing label. Every finished read, write or clear screen offers only a
 * Reset event, which lets the caller move back to the start.
 */
package app.nfc.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.nfc.ClearActive
import nfc.ClearFailed
import app.nfc.ClearSuccess
import app.nfc.Disarming
import app.nfc.Idle
import app.nfc.NfcEvent
import nfc.NfcFailure
import nfc.NfcState
import app.nfc.PassiveCapture
import app.nfc.ReadActive
import nfc.ReadSuccessful
import app.nfc.WriteActive
import nfc.WriteFailed
import app.nfc.WriteSuccess

/* ─────────────────────────────────────────────────────────────
 *  CARD STATE CONTENT — state-driven card body
 * ───────────────────────────────────────────────────────────── */

@Composable
fun AnimatedContentScope.CardStateContent(
    state: NfcState,
    onEvent: (NfcEvent) -> Unit,
    surfaceColor: Color,
    dividerColor: Color,
    successColor: Color,
    accentColor: Color,
    secondaryColor: Color,
    textColor: Color,
    errorColor: Color
) {
    // Arguments to IdleContent, PulsingText and ResultContent are positional, so their order must
    // match those functions' parameter lists. For example, the three Idle lambdas are read, write
    // and clear in that order. ReadActive and WriteActive share one branch, and a second `is
    // ReadActive` check picks "READING" with accentColor or "WRITING" with successColor. Inside
    // each branch the smart cast of state gives access to fields such as tag and reason.
    when (state) {
        // ── IDLE ──────────────────────────────────────
        is Idle -> IdleContent(
            { onEvent(NfcEvent.StartRead) },
            { onEvent(NfcEvent.StartWrite) },
            { onEvent(NfcEvent.StartClear) },
            surfaceColor, dividerColor, successColor, accentColor,
            secondaryColor, textColor, errorColor
        )

        // ── READ / WRITE ACTIVE ───────────────────────
        is ReadActive, is WriteActive -> PulsingText(
            if (state is ReadActive) "READING" else "WRITING",
            if (state is ReadActive) accentColor else successColor,
            textColor
        )

        // ── READ SUCCESS ──────────────────────────────
        is ReadSuccessful -> ReadSuccessContent(
            state.tag, { onEvent(NfcEvent.Reset) },
            surfaceColor, dividerColor, successColor, secondaryColor, textColor
        )

        // ── WRITE SUCCESS ─────────────────────────────
        is WriteSuccess -> ResultContent(
            "✓", "WRITE SUCCESSFUL", "Data written to card", successColor,
            { onEvent(NfcEvent.Reset) }, surfaceColor, dividerColor, textColor
        )

        // ── WRITE FAILED ──────────────────────────────
        is WriteFailed -> ResultContent(
            "✕", "WRITE FAILED", state.reason, errorColor,
            { onEvent(NfcEvent.Reset) }, surfaceColor, dividerColor, textColor
        )

        // ── CLEAR ACTIVE ──────────────────────────────
        is ClearActive -> PulsingText("CLEARING", errorColor, textColor)

        // ── CLEAR SUCCESS ─────────────────────────────
        is ClearSuccess -> ResultContent(
            "✓", "CARD CLEARED", "All NDEF data removed", errorColor,
            { onEvent(NfcEvent.Reset) }, surfaceColor, dividerColor, textColor
        )

        // ── CLEAR FAILED ──────────────────────────────
        is ClearFailed -> ResultContent(
            "✕", "CLEAR FAILED", state.reason, errorColor,
            { onEvent(NfcEvent.Reset) }, surfaceColor, dividerColor, textColor
        )

        is PassiveCapture -> TODO()

        is NfcFailure -> TODO()

        Disarming -> TODO()
    }
}
