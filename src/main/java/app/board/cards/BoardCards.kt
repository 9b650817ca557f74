/*
 * Renders a locked preview of a board: a card built from the first board in the list, with an
 * overlay anchored to its bottom that fades the card into the surface colour and shows the board
 * count, a prompt and an unlock button. showBoardCardByType picks the compact or expanded layout
 * from the view type. In both layouts the card is placed before the overlay, so the overlay draws
 * on top of it. The other lambdas passed to both cards are empty, so onUnlockClicked is the only
 * action that reaches the caller, and every layout needs a non-empty habits list.
 */
package app.board.cards

import board.UiBoard as BoardUiModel
import app.ui.theme.spacing
import app.ui.theme.containerPadding
import app.ui.theme.itemSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrivia.core.models.BoardCardViewType
import com.evrivia.domain.models.Board
import app.defaults.sampleEntries
import app.ui.board2.BoardCard
import app.ui.board2.BoardSummaryCard

/**
 * Button label for the compact layout; it shows the same string resource as HabitEmptyLambda, and
 * as a top-level value it is one lambda instance reused on every recomposition.
 */
val HabitListLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(2131821269))
}
/**
 * Button label for the expanded layout.
 */
val HabitEmptyLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(2131821269))
}

/**
 * Compact layout; id is forwarded as BoardCard's viewType, the description is empty and progress
 * is fixed at 0, so the card shows only the first board's name and colour with the given days.
 */
@Composable
fun showBoardCard(
    id: Int,
    habits: List<Board>,
    daysOfWeek: List<Any?>,
    onUnlockClicked: () -> Unit,
    modifier: Modifier
) {
    // Keyed on the list, so first() runs again only when habits no longer equals the previous
    // list; first() throws NoSuchElementException on an empty list, so callers must pass at least
    // one board.
    val first = remember(habits) { habits.first() }
    // Read here because the drawBehind lambda runs while drawing, outside composition, where
    // MaterialTheme can't be read; the gradient and the solid panel share this value so they meet
    // without a seam.
    val surfaceColor = MaterialTheme.colorScheme.surface

    Box(modifier = modifier) {
        BoardCard(
            title = first.name,
            description = "",
            color = Color(first.color),
            theme = sampleEntries,
            progress = 0f,
            days = daysOfWeek,
            viewType = id,
            onClick = {},
            onEditClick = {},
            onDoneClicked = {},
            onDeleteClicked = {}
        )
        // Locked overlay: a fading edge above the unlock prompt.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        ) {
            // A 70 dp strip whose gradient runs from transparent at its top to the surface colour
            // at its bottom, so the card fades into the solid panel below.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .drawBehind {
                        drawRect(Brush.verticalGradient(listOf(Color.Transparent, surfaceColor)))
                    }
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(surfaceColor)
                    .padding(spacing().containerPadding)
            ) {
                // Count of boards then a string resource, so three boards give "3 " followed by
                // that text.
                Text(
                    text = "${habits.size} ${stringResource(2131820878)}",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = MaterialTheme.typography.headlineSmall
                )
                Text(
                    text = stringResource(2131821270),
                    modifier = Modifier
                        .padding(horizontal = spacing().itemSpacing)
                        .align(Alignment.CenterHorizontally)
                )
                Button(
                    onClick = onUnlockClicked,
                    modifier = Modifier
                        .padding(top = spacing().itemSpacing)
                        .align(Alignment.CenterHorizontally),
                    content = HabitListLambda
                )
            }
        }
    }

}

/**
 * Expanded layout; instead of the domain object it passes a UI model built from the first board,
 * with sampleEntries, progress 0 and null as the last three arguments.
 */
@Composable
fun showBoardSummary(
    habits: List<Board>,
    daysOfWeek: List<Any?>,
    onUnlockClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Same keying and non-empty precondition as showBoardCard; with lets the constructor read id,
    // name, description, unit and color straight off that first board.
    val board = remember(habits) {
        with(habits.first()) {
            BoardUiModel(id, name, description, unit, color, sampleEntries, 0f, null)
        }
    }
    val surfaceColor = MaterialTheme.colorScheme.surface

    Box(modifier = modifier) {
        BoardSummaryCard(
            Modifier.align(Alignment.BottomCenter),
            board,
            daysOfWeek,
            {},
            {},
            {},
            {}
        )
        // Locked overlay: a fading edge above the unlock prompt.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .drawBehind {
                        drawRect(Brush.verticalGradient(listOf(Color.Transparent, surfaceColor)))
                    }
            )
            // The clickable below passes null for both interactionSource and indication, so the
            // swallowed tap shows no ripple.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(surfaceColor)
                    .padding(spacing().containerPadding)
                    // Swallows taps so they don't reach the card underneath.
                    .clickable(interactionSource = null, indication = null) {}
            ) {
                Text(
                    text = "${habits.size} ${stringResource(2131820878)}",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = MaterialTheme.typography.headlineSmall
                )
                Text(
                    text = stringResource(2131821270),
                    modifier = Modifier
                        .padding(horizontal = spacing().itemSpacing)
                        .align(Alignment.CenterHorizontally)
                )
                Button(
                    onClick = onUnlockClicked,
                    modifier = Modifier
                        .padding(top = spacing().itemSpacing)
                        .align(Alignment.CenterHorizontally),
                    content = HabitEmptyLambda
                )
            }
        }
    }
}

/**
 * Entry point; id is forwarded only to the compact layout.
 */
@Composable
fun showBoardCardByType(
    modifier: Modifier = Modifier,
    id: Int,
    habits: List<Board>,
    daysOfWeek: List<Any?>,
    boardCardViewType: BoardCardViewType,
    onUnlockClicked: () -> Unit
) {
    when (boardCardViewType) {
        BoardCardViewType.Compact -> {
            showBoardCard(
                id,
                habits = habits,
                daysOfWeek = daysOfWeek,
                onUnlockClicked = onUnlockClicked,
                modifier = modifier
            )
        }

        BoardCardViewType.Expanded -> {
            showBoardSummary(
                habits = habits,
                daysOfWeek = daysOfWeek,
                onUnlockClicked = onUnlockClicked,
                modifier = modifier
            )
        }
    }

}
