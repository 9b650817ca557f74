/*
 * Builds composable lambdas that render parts of a board card from a UiBoard. They cover the
 * expanded content shown inside an animated visibility block, the check-in button's icon and
 * label, and one card section picked by an integer variant. Each function only captures its
 * arguments. Values such as spacing are read when the returned lambda is composed.
 */
package renmerio

import app.ui2.ActionButtons
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import board.UiBoard
import boardui.BoardActionButtons
import boardui.BoardCardBody
import components.LabeledDate
import components.LabeledText
import app.ui.theme.spacing
import ui.checkInIcon

/** Content shown inside the board's animated visibility block. */
internal fun boardAnimatedContent(model: UiBoard): @Composable AnimatedVisibilityScope.() -> Unit = {
    BoardExpandedContent(model, null)
}

/** Check-in button content; falls back to "Check in" when the board has no label. */
internal fun checkInButtonContent(model: UiBoard): @Composable RowScope.() -> Unit = {
    Icon(checkInIcon(), "")
    Text(model.checkInLabel ?: "Check in")
}

/** Sections placed inside a new board card, chosen by [variant]. */
internal fun boardCardSection(variant: Int, model: UiBoard): @Composable ColumnScope.() -> Unit {
    // Variants 1, 3, 4, 5 and 6 have their own sections. Variant 2 and any other value, including
    // 0 or negatives, fall through to the labeled date.
    return when (variant) {
        1 -> {
            { LabeledText(label = model.title) }
        }

        // Variants 3, 5 and 6 all wrap BoardActionButtons in ActionButtons. They differ in the
        // integer passed (0, 1 or 2), and variant 5 also adds a medium top padding.
        3 -> {
            { ActionButtons { BoardActionButtons(model, 0) } }
        }

        4 -> {
            { BoardCardBody(model, Modifier.padding(top = spacing().medium)) }
        }

        5 -> {
            {
                ActionButtons(Modifier.padding(top = spacing().medium)) { BoardActionButtons(model, 1) }
            }
        }

        6 -> {
            { ActionButtons { BoardActionButtons(model, 2) } }
        }

        else -> {
            {
                // The date section uses small top padding, unlike the medium padding used by
                // variants 4 and 5.
                val modifier = Modifier.padding(top = spacing().small)
                LabeledDate(label = model.dateLabel, date = model.date, modifier = modifier)
            }
        }
    }
}
