/*
 * Lays out a right-aligned column whose height in dp equals count. The board name and log bar sit
 * centred between two equal spacers, above the action buttons. CardWithWeightContent shows it
 * inside an animated visibility keyed on count. The two callbacks go straight to the buttons.
 */
package app.ui.board2

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import app.color.ColorPair
import app.ui.theme.SpacingDefaults
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

@Composable
fun AnimatedVisibilityScope.AnimatedRowContent(
    count: Int,
    title: String,
    progress: Float,
    caption: String,
    colors: ColorPair,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    // count doubles as the height. A count of 40 gives a 40 dp opaque column, while 0 gives zero
    // height and alpha 0, so nothing shows even while the exit animation runs.
    Column(
        modifier = Modifier.height(count.dp)
            .fillMaxWidth()
            .alpha(if (count == 0) 0f else 1f),
        horizontalAlignment = Alignment.End,
    ) {
        Spacer(Modifier.weight(1f))
        BoardName(
            title,
            maxLines = 6,
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = SpacingDefaults.defaultSpacing.medium.dp),
        )
        LogBar(progress, caption, Modifier.align(Alignment.End))
        Spacer(Modifier.weight(1f))
        ActionButtons.iconClickButton(
            Modifier.align(Alignment.End),
            defaultBoardActions(),
            colors,
            onPrimaryAction,
            onSecondaryAction,
        )
    }
}
