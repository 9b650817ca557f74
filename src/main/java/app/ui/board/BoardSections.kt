/*
 * Composable building blocks for a board card and its section. BoardCardContainer gives the card
 * its tint, optional outline and click handling, and BoardSectionLayout arranges the slots: title,
 * value and actions on one row, then the chart, then the optional bottom actions. The section
 * pieces fill those slots from a UiBoard. BoardActionButtons keeps its own open or closed menu
 * state per board id and passes each picked action to the caller.
 */
package app.ui.board

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.board2.OnBoardActionClicked
import app.ui.chart.LogsChart
import app.ui.components.BoardActionDropdown
import app.ui.theme.spacing
import board.BoardAction
import board.UiBoard
import chart.LineStyle
import com.evrivia.habittracker.R
import util.BoardHelpers

/**
 * The frame of a board card, tinted with the board's [color] and tagged with the board's [id]. A
 * selected card gets an outline; a card that is not [interactive] ignores clicks.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoardCardContainer(
    id: String,
    color: Color,
    selected: Boolean,
    interactive: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The container colour is the board colour at 8% alpha laid over the theme surface, so the
    // card is an opaque, faint tint of the board colour; for example, red over a white surface
    // gives a pale pink. The outline is drawn only while selected, in the board colour at half
    // alpha.
    Card(
        modifier = modifier.testTag(id),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = color.copy(alpha = 0.08f).compositeOver(MaterialTheme.colorScheme.surface),
        ),
        border = if (selected) BorderStroke(1.dp, color.copy(alpha = 0.5f)) else null,
    ) {
        // Clicks are taken on a full-width Box inside the Card, not on the Card itself. With
        // interactive false, combinedClickable is disabled, so both the click and the long click
        // are ignored.
        Box(
            Modifier
                .fillMaxWidth()
                .combinedClickable(enabled = interactive, onClick = onClick, onLongClick = onLongClick),
            content = content,
        )
    }
}

/** A card that reacts to click and long click while [enabled]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClickableCard(
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    colors: CardColors,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Only the Card's shape and colours are set here; the caller decides the size through
    // modifier.
    Card(modifier = modifier, shape = shape, colors = colors) {
        // The click area is the Column, which is only as large as its content inside the card.
        Column(
            Modifier.combinedClickable(enabled = enabled, onClick = onClick, onLongClick = onLongClick),
            content = content,
        )
    }
}

/** The board's name. */
@Composable
fun BoardSectionTitle(uiBoard: UiBoard) {
    // Long names stop after two lines with an ellipsis, so the header row keeps a bounded height.
    Text(
        text = uiBoard.name,
        modifier = Modifier.padding(spacing().small),
        style = MaterialTheme.typography.titleMedium,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}

/** The board's progress with its unit. */
@Composable
fun BoardSectionValue(uiBoard: UiBoard) {
    // trim drops the trailing space when the unit is empty; for example, a progress formatted as
    // "5" with unit "" shows "5" and not "5 ".
    Text(
        text = "${BoardHelpers.formatQuantity(uiBoard.progress)} ${uiBoard.unit}".trim(),
        style = MaterialTheme.typography.labelLarge,
    )
}

/** The board's days as a line chart. */
@Composable
fun BoardSectionChart(uiBoard: UiBoard) {
    // The line is drawn in the board's own colour. LogsChart draws nothing when the board has
    // fewer than two logs.
    LogsChart(Modifier.fillMaxWidth(), uiBoard.logs, LineStyle, Color(uiBoard.colorValue))
}

/** The menu button of a board, offering every [BoardAction]. */
@Composable
fun BoardActionButtons(uiBoard: UiBoard, action: OnBoardActionClicked) {
    // The menu state is keyed on the board id, so a composable reused for a different board starts
    // with its menu closed instead of keeping the previous board's state.
    val expanded = remember(uiBoard.id) { mutableStateOf(false) }
    // The button and the dropdown share this Box, so the menu opens anchored to the button.
    Box {
        IconButton(onClick = { expanded.value = true }) {
            Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.action_more))
        }
        // Every BoardAction entry is offered, in declaration order. A dismiss, such as a tap
        // outside, only closes the menu.
        BoardActionDropdown(BoardAction.entries, expanded.value, { expanded.value = false }, { picked ->
            expanded.value = false
            // The menu is closed before the pick is passed on, so it does not stay open while the
            // action runs.
            action(picked)
        })
    }
}

/** The board's description, in place of actions where the card is only shown. */
@Composable
fun BoardInfoFooter(uiBoard: UiBoard) {
    // A blank description adds nothing, so the footer takes no space.
    if (uiBoard.description.isNotBlank()) {
        Text(uiBoard.description, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * A board section: the title with the value and actions on one row, the chart below it and the
 * bottom actions, if any, last.
 */
@Composable
fun BoardSectionLayout(
    title: @Composable () -> Unit,
    bottomActions: (@Composable () -> Unit)?,
    value: @Composable () -> Unit,
    chart: @Composable () -> Unit,
    actions: @Composable () -> Unit,
) {
    // Medium spacing pads all four sides of the whole section.
    Column(Modifier.padding(spacing().medium)) {
        // Title, value and actions are centred on the same vertical line.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width left after value and actions are measured,
            // so a long title wraps instead of pushing them off the row.
            Box(Modifier.weight(1f)) { title() }
            value()
            actions()
        }
        // A padded empty Spacer adds a small gap between the header row and the chart.
        Spacer(Modifier.padding(top = spacing().small))
        chart()
        // With bottomActions null, the section ends at the chart.
        bottomActions?.invoke()
    }
}
