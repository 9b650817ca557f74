/*
 * Builds the Compose pieces of a board screen: chart cards, a locked chart card with an unlock
 * button, a month navigation header, a period and stat summary card, and log rows. graphSection
 * wraps graphChart in graphContainer and adds the footer only when the data has a summary.
 * graphScreen places the same chart inside infoBox, whose header row holds a lock button by
 * default. paywallPanel passes its period and label to statSummaryCard, which stacks
 * formattedLabel over formattedText. The functions share no state beyond values remembered within
 * a single composition.
 */
package app.board.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evrivia.domain.models.BoardLog
import app.board.BoardUiEvent
import app.chart.LineChart
import app.event.GroupedHabitLogs
import app.graph.GraphData
import app.stats.StatLabel
import app.stats.StatPeriod
import app.ui.components.AppCard
import app.ui.components.appCardColors
import app.ui.components.clickableItem
import app.ui.strings.labelText
import app.ui.strings.periodText
import app.ui.theme.spacing

/** Shown in the graph card when the graph data carries a summary. */
val footerContent: @Composable () -> Unit = {}

/** Label of the unlock button. */
val unlockButtonLabel: @Composable RowScope.() -> Unit = {}

/** Title shown above a locked graph. */
val emptyStateContent: @Composable () -> Unit = {}

/**
 * Draws one auto-mirrored left arrow and turns only the icon by angle, so 0f points back and 180f
 * points forward, which is how monthHeader gets both of its buttons. The container is transparent
 * and the tint is the primary color.
 */
@Composable
fun rotatedArrowButton(onClick: () -> Unit, angle: Float = 0f, modifier: Modifier = Modifier) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.primary,
        ),
        content = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = null,
                modifier = Modifier.rotate(angle),
            )
        },
    )
}

/**
 * Passes the GraphData fields to LineChart by position, so their order must match its parameters.
 * Full width and a small top padding are chained after whatever the caller's modifier already
 * holds.
 */
@Composable
fun graphChart(graphData: GraphData, modifier: Modifier) {
    LineChart(
        modifier.fillMaxWidth().padding(top = spacing().small),
        graphData.entries,
        graphData.xLabels,
        graphData.yAxis,
        graphData.style,
    )
}

/**
 * The header is always drawn and the footer only when it is non-null, both stacked in one column
 * inside the card.
 */
@Composable
fun graphContainer(
    header: @Composable () -> Unit,
    footer: (@Composable () -> Unit)?,
    modifier: Modifier,
) {
    AppCard(
        colors = appCardColors(),
        modifier = modifier,
    ) {
        Column {
            header()
            footer?.invoke()
        }
    }
}

/**
 * The lock icon is not clickable; only the TextButton below it calls onClick. unlockButtonLabel
 * has the RowScope receiver that TextButton content needs.
 */
@Composable
fun lockButton(onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            imageVector = Icons.Outlined.Lock,
            contentDescription = "",
        )
        TextButton(
            onClick = onClick,
            content = unlockButtonLabel,
        )
    }
}

/**
 * The tertiary color is read before the card is built, and the title sits on a rectangular card in
 * the surfaceContainerLow color.
 */
@Composable
fun titleText(text: String, modifier: Modifier = Modifier) {
    val titleColor = MaterialTheme.colorScheme.tertiary
    AppCard(
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
        shape = RectangleShape,
        modifier = modifier,
    ) {
        Text(
            text = text,
            color = titleColor,
        )
    }
}

@Composable
fun labeledContent(
    modifier: Modifier,
    value: Float,
    unit: String,
    time: String,
    subtitle: String?,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
) {
    // Recomputed only when the value or its unit changes
    val displayValue = remember(value, unit) { derivedStateOf { "$value $unit" } }
    // Passing onClick to Card makes the whole card one tap target. The text is the Float's own
    // string form, so value 3f with unit "km" shows "3.0 km".
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        colors = appCardColors(),
    ) {
        Column {
            Text(text = displayValue.value)
            Text(text = time)
            // When subtitle is null the line is left out, so the card is one text line shorter.
            if (subtitle != null) {
                Text(text = subtitle)
            }
            icon()
        }
    }
}

/**
 * The summary only chooses whether footerContent is shown; its value is not passed to the footer.
 */
@Composable
fun graphSection(
    graphData: GraphData,
    modifier: Modifier = Modifier,
) {
    graphContainer(
        header = { graphChart(graphData, Modifier) },
        footer = if (graphData.summary != null) footerContent else null,
        modifier = modifier,
    )
}

/**
 * If no action is given, a lockButton tied to the same onClick is used, so that callback serves
 * both the default button and any caller that replaces it. emptyStateContent and the action share
 * the top row, and content goes below them.
 */
@Composable
fun infoBox(
    onClick: () -> Unit,
    action: @Composable () -> Unit = { lockButton(onClick) },
    content: @Composable () -> Unit,
    modifier: Modifier,
) {
    AppCard(
        colors = appCardColors(),
        modifier = modifier,
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                emptyStateContent()
                action()
            }
            content()
        }
    }
}

/**
 * Shows the chart in the locked layout with the default lock button as the action.
 */
@Composable
fun graphScreen(
    onClick: () -> Unit,
    graphData: GraphData,
    modifier: Modifier = Modifier,
) {
    infoBox(
        onClick = onClick,
        content = { graphChart(graphData, Modifier) },
        modifier = modifier,
    )
}

@Composable
fun paywallPanel(
    period: StatPeriod,
    label: StatLabel,
    onUnlockClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    statSummaryCard(period, label, modifier)
}

@Composable
fun sectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * The month and year are joined with one space. Weight 1f gives the text all the width left
 * between the two arrows, and the text is centered there.
 */
@Composable
fun monthHeader(
    month: String,
    year: String,
    onPreviousMonthClicked: () -> Unit,
    onNextMonthClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val monthText = month
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        rotatedArrowButton(
            onClick = onPreviousMonthClicked,
            angle = 0f,
        )
        Text(
            text = "$monthText $year",
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
        )
        rotatedArrowButton(
            onClick = onNextMonthClicked,
            angle = 180f,
        )
    }
}

/**
 * Stacks the dimmed period label above the stat label in the primary color.
 */
@Composable
fun statSummaryCard(period: StatPeriod, label: StatLabel, modifier: Modifier) {
    AppCard(
        modifier = modifier,
    ) {
        Column {
            formattedLabel(period)
            formattedText(label)
        }
    }
}

@Composable
fun formattedText(label: StatLabel, modifier: Modifier = Modifier) {
    Text(
        text = labelText(label),
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * Uses half the alpha of the current content color, dimmer than subtitleText at 0.7.
 */
@Composable
fun formattedLabel(period: StatPeriod, modifier: Modifier = Modifier) {
    Text(
        text = periodText(period),
        modifier = modifier,
        color = LocalContentColor.current.copy(alpha = 0.5f),
        style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * Builds one row of a grouped log list that sends LogClicked with this log when tapped.
 */
@Composable
fun logEntryRow(
    index: Int,
    habitLogs: GroupedHabitLogs,
    log: BoardLog,
    unit: String,
    use24Hour: Boolean,
    uiEvent: (BoardUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val rowLog = log
    // Keyed on uiEvent and the log, so the same click lambda is kept across recompositions until
    // one of them changes.
    val onClick = remember(uiEvent, rowLog) { { uiEvent(BoardUiEvent.LogClicked(rowLog)) } }
    val lastIndex = habitLogs.logs.lastIndex
    clickableItem(
        onClick,
        modifier.composed {
            // Only the first and last entry of a group get rounded outer corners
            val top = if (index == 0) 12.dp else 0.dp
            val bottom = if (index == lastIndex) 12.dp else 0.dp
            Modifier.clip(RoundedCornerShape(topStart = top, topEnd = top, bottomStart = bottom, bottomEnd = bottom))
        },
    ) {
        // Only the unit string is shown; the log itself is used only in the click event.
        Text(text = unit)
    }
}

@Composable
fun subtitleText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = LocalContentColor.current.copy(alpha = 0.7f),
        style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * Shows a single resource string in titleSmall inside a row that takes the caller's modifier.
 */
@Composable
fun emptyPlaceholder(modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        Text(
            text = stringResource(2131820862),
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
