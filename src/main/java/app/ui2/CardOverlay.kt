package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/** The colour of `CardContent`'s tap overlays (written from its calls). */
object Defaults {
    val local = compositionLocalOf { Color.Unspecified }
}

/** A translucent veil, as a pressed card shows. */
val cardLocalValue = Color.Black.copy(alpha = 0.12f)

/** One tap's overlay over the card `cardId`, in the colour `Defaults.local` provides. */
@Composable
fun CardOverlay(cardId: Long) {
    Box(Modifier.fillMaxSize().background(Defaults.local.current).testTag("card_overlay_$cardId"))
}
