/*
 * Draws a habit card with a snackbar host above a pair of text buttons at the end edge, in two
 * passes. Mode 0 draws a rounded Surface with tonal elevation and renders a second instance with
 * mode 1 inside it, and that instance draws the column. The first button sets selectedState to
 * true. The second calls content with the snackbar host state and selectedState.
 */
package app.habit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.SpacingDefaults

/**
 * Mode 0 draws the card surface; any other mode draws its inner column with the snackbar host and buttons.
 */
class HabitCardContent(
    private val snackbarHostState: SnackbarHostState,
    private val content: (SnackbarHostState, MutableState<Boolean>) -> Unit,
    private val selectedState: MutableState<Boolean>,
    private val mode: Int,
) {

    @Composable
    operator fun invoke() {
        when (mode) {
            // The corner radius and the column padding both read the medium size from the current
            // SpacingDefaults.
            0 -> Surface(
                shape = RoundedCornerShape(SpacingDefaults.currentSpacing(currentComposer).medium.dp),
                tonalElevation = 6.dp,
            ) {
                // The inner instance must use a mode other than 0, or each Surface would compose
                // another Surface.
                HabitCardContent(snackbarHostState, content, selectedState, mode = 1)()
            }
            else -> Column(
                modifier =
                    Modifier.padding(
                        SpacingDefaults.currentSpacing(currentComposer).medium.dp
                    )
            ) {
                SnackbarHost(
                    hostState =
                        snackbarHostState
                )
                // The end padding and Alignment.End push the buttons to the column's end edge.
                Row(
                    modifier = Modifier.padding(
                        end = 6.dp
                    ).align(
                        Alignment.End
                    )
                ) {
                    // Remembered without keys, so the same lambda is kept across recompositions.
                    val onDismiss = remember { { selectedState.value = true } }
                    TextButton(
                        onClick = onDismiss,
                        content = dismissLabel
                    )
                    // Rebuilt only when content or snackbarHostState changes.
                    val onConfirm = remember(content, snackbarHostState) {
                        { content(snackbarHostState, selectedState) }
                    }
                    TextButton(
                        onClick = onConfirm,
                        content = confirmLabel
                    )
                }
            }
        }
    }
}
