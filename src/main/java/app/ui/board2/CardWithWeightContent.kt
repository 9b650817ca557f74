/*
 * Places a board log chart beside the animated row content in one row and splits the width between
 * them by weight. The chart reports its placed height through onHeightChanged, converted to Dp
 * with the given density. The side content appears only while count is non-zero.
 */
package app.ui.board2

import androidx.compose.ui.unit.dp
import app.color.ColorPair
import app.ui.theme.SpacingDefaults
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

@Composable
fun ColumnScope.CardWithWeightContent(
    weight: Float,
    onHeightChanged: (Dp) -> Unit,
    density: Density,
    values: List<Any>,
    referenceValues: List<Any>,
    color: Color,
    count: Int,
    title: String,
    progress: Float,
    caption: String,
    colors: ColorPair,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(vertical = SpacingDefaults.defaultSpacing.small.dp)
            .padding(start = SpacingDefaults.defaultSpacing.medium.dp, end = SpacingDefaults.defaultSpacing.small.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight 0.7 the chart gets 0.7 of the shared width and the side content up to 0.3.
        // The onPlaced lambda is remembered on onHeightChanged and density, so it is rebuilt only
        // when either changes. It turns the placed pixel height into Dp before reporting it.
        BoardLogs(
            Modifier
                .padding(end = SpacingDefaults.defaultSpacing.small.dp)
                .weight(weight)
                .onPlaced(
                    remember(onHeightChanged, density) {
                        { coordinates: LayoutCoordinates ->
                            onHeightChanged(with(density) { coordinates.size.height.toDp() })
                        }
                    },
                ),
            values,
            referenceValues,
            color,
        )
        // Unscoped overload, not the RowScope one.
        androidx.compose.animation.AnimatedVisibility(
            visible = count != 0,
            modifier = Modifier.weight(1f - weight, fill = false),
        ) {
            // fill = false on the wrapper lets this content stay narrower than its 1 - weight
            // share. The same count that toggles visibility also sets its height.
            AnimatedRowContent(
                count,
                title,
                progress,
                caption,
                colors,
                onPrimaryAction,
                onSecondaryAction,
            )
        }
    }
}
