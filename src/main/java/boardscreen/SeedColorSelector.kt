/*
 * Draws the seed colour setting as a labelled row of round swatches, one per entry of
 * DefaultHeatmapColors.values. A tap on a swatch only passes its colour to onSelect, so the ring
 * moves only when the caller passes a new selectedColor back in. ColorSwatch keeps no state of its
 * own: its ring, its selected flag and its spoken name all come from its arguments.
 */
package boardscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.defaults.DefaultHeatmapColors
import app.ui.common.paddingMedium
import app.ui.common.paddingSmall
import app.ui.settings.LabeledSetting
import com.evrivia.habittracker.R
import uitext.StringResource

/**
 * The seed colour choice: one swatch per default colour, the chosen one outlined.
 */
@Composable
fun SeedColorSelector(
    selectedColor: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding is applied twice, small and then medium, on top of the caller's modifier.
    LabeledSetting(
        modifier = modifier.paddingSmall().paddingMedium(),
        title = StringResource(R.string.onboarding_color_label),
        icon = Icons.Outlined.Palette
    ) {
        // Swatches follow the order of DefaultHeatmapColors.values, and a swatch is ringed when
        // its Int equals selectedColor, so a value listed twice would be ringed twice.
        DefaultHeatmapColors.values.forEach { color ->
            ColorSwatch(color, selectedColor == color) { onSelect(color) }
        }
    }
}

/** One round swatch of [color], ringed when [selected], named by its hex value. */
@Composable
fun ColorSwatch(color: Int, selected: Boolean, onClick: () -> Unit) {
    // The mask drops the alpha byte and %06X pads to six digits: an opaque 0xFF0000FF is named
    // #0000FF.
    val description = stringResource(R.string.onboarding_color_option, String.format("#%06X", color and 0xFFFFFF))
    // A Spacer draws nothing itself, so the modifier chain supplies the whole swatch: 40dp size,
    // circular fill, a 3dp ring when selected (0dp otherwise) and the tap handler.
    Spacer(
        Modifier
            .size(40.dp)
            .background(Color(color), CircleShape)
            .border(if (selected) 3.dp else 0.dp, MaterialTheme.colorScheme.onSurface, CircleShape)
            .semantics {
                // The swatch has no text, so screen readers rely on this hex name and the selected
                // state.
                contentDescription = description
                // The explicit this is needed because the selected parameter shadows the semantics
                // property of the same name.
                this.selected = selected
            }
            .clickable(onClick = onClick),
    )
}
