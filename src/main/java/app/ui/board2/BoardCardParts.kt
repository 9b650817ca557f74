package app.ui.board2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.balloon.IconBalloonSwitch
import app.balloon.LabeledText
import app.balloon.TextLabel
import app.color.ColorPair
import palette.ButtonColorScheme
import app.defaults.DailyBar
import app.ui.components.BoardActionDropdown
import app.ui.theme.spacing
import board.BoardAction
import board.UiBoard
import com.evrivia.habittracker.R
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import util.BoardHelpers

/** A pick in a board card's action menu. */
typealias OnBoardActionClicked = (BoardAction) -> Unit

/** Reports the measured height of a card's bars. */
typealias OnHeightMeasure = (Dp) -> Unit

/** Something done on a board card. */
sealed interface BoardUiEvent

/**
 * The body of the expanded board card. While the boards are reordered the card folds to its name
 * with the drag handle; otherwise it shows the log button and the logs.
 */
@Composable
fun BoxScope.BoardWithLogsBody(
    showMenu: MutableState<Boolean>,
    onBoardActionClicked: OnBoardActionClicked,
    reordering: Boolean,
    uiBoard: UiBoard,
    dragHandle: @Composable () -> Unit,
    showActions: Boolean,
    subtitle: String?,
    onLogClick: () -> Unit,
    onLogLongClick: () -> Unit,
    boardColors: ColorPair,
    daysOfWeek: List<Boolean>,
    color: Color,
) {
    CompletionShimmerCardContent(
        applyShimmer = {},
        expanded = showMenu,
        onEvent = { event -> if (event is BoardActionClicked) onBoardActionClicked(event.type) },
        isCompleted = reordering,
        board = uiBoard,
        completedIcon = dragHandle,
        isEnabled = showActions,
        label = subtitle.orEmpty(),
        onComplete = onLogClick,
        onUndo = onLogLongClick,
        colors = boardColors,
        values = daysOfWeek,
        color = color,
    )
}

/**
 * [content] with the board's action menu over it: the menu opens through the callback that
 * [content] gets, while [enabled], and [onOpened] is told; a pick closes it and is passed on.
 */
@Composable
fun BoardMenuBox(
    enabled: Boolean,
    onOpened: () -> Unit,
    onBoardActionClicked: OnBoardActionClicked,
    content: @Composable (openMenu: () -> Unit) -> Unit,
) {
    val showMenu = rememberSaveable { mutableStateOf(false) }
    Box {
        content {
            if (enabled) {
                showMenu.value = true
                onOpened()
            }
        }
        BoardActionDropdown(BoardAction.entries, showMenu.value, { showMenu.value = false }, { action ->
            showMenu.value = false
            onBoardActionClicked(action)
        })
    }
}

/** The body of a board shown only as a preview: its name, total and bars. */
@Composable
fun BoxScope.BoardPreviewBody(
    uiBoard: UiBoard,
    onClick: () -> Unit,
    boardColors: ColorPair,
    daysOfWeek: List<Boolean>,
    color: Color,
) {
    Column(Modifier.padding(spacing().medium)) {
        BoardName(uiBoard.name)
        LogBar(uiBoard.total, uiBoard.unit)
        BoardLogs(Modifier.padding(top = spacing().small).fillMaxWidth(), uiBoard.logs, daysOfWeek, color)
    }
}

/**
 * The bars of the current week, from its first day (the last true entry of [referenceValues]) up
 * to today, each as high as its share of [values] (0 to 1); today's bar is drawn strongest.
 */
@Composable
fun BoardLogs(modifier: Modifier, values: List<Any>, referenceValues: List<Any>, color: Color) {
    val weekStart = referenceValues.indexOfLast { it == true }.coerceAtLeast(values.size - 7).coerceAtLeast(0)
    val shown = values.drop(weekStart).map { (it as? Number)?.toFloat() ?: 0f }
    val today = LocalDate.now()
    val todayLabel = stringResource(R.string.today)
    Row(
        modifier = modifier.height(112.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        for (slot in 0 until 7) {
            val value = shown.getOrNull(slot)
            val daysAgo = shown.size - 1 - slot
            val label = if (daysAgo == 0) {
                todayLabel
            } else {
                today.minusDays(daysAgo.toLong()).dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            }
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(4.dp))
                    .background(color.copy(alpha = 0.12f)),
                contentAlignment = Alignment.BottomCenter,
            ) {
                if (value != null) {
                    val description = stringResource(R.string.home_bar_description, label, "${(value * 100).toInt()}%")
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(value.coerceIn(0f, 1f))
                            .background(if (daysAgo == 0) color else color.copy(alpha = 0.6f))
                            .semantics { contentDescription = description },
                    )
                }
            }
        }
    }
}

/** A board's name, ending in an ellipsis after [maxLines]. */
@Composable
fun BoardName(name: String, modifier: Modifier = Modifier, maxLines: Int = 2) {
    Text(
        text = name,
        modifier = modifier,
        style = MaterialTheme.typography.titleMedium,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A board's progress with its unit, e.g. "12 km". */
@Composable
fun LogBar(progress: Float, caption: String, modifier: Modifier = Modifier) {
    Box(modifier) {
        TextLabel("${BoardHelpers.formatQuantity(progress)} $caption".trim())
    }
}

/** The icon of a board's log button. */
fun defaultBoardActions(): ImageVector = Icons.Default.Add

/**
 * The buttons of a board card under the name the card calls them by; the button is the first
 * commit's `app.ui2.iconClickButton`.
 */
object ActionButtons {
    /** A button with [icon]: a click logs, a long press opens the precise log. */
    @Composable
    fun iconClickButton(
        modifier: Modifier,
        icon: ImageVector,
        colors: ColorPair,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
    ) {
        val scheme = ButtonColorScheme(Color(colors.containerColor.toULong()), Color(colors.contentColor.toULong()))
        app.ui2.iconClickButton(modifier, icon, scheme, onClick, onLongClick)
    }
}

/**
 * The log button of the expanded card, with its [label] if it has one: a click plays the
 * completion effect and logs, a long press opens the precise log. It is off while [isCompleted]
 * or not [isEnabled].
 */
@Composable
fun CompletionButton(
    isCompleted: Boolean,
    isEnabled: Boolean,
    label: String,
    applyShimmer: () -> Unit,
    onComplete: () -> Unit,
    onUndo: () -> Unit,
    colors: ColorPair,
) {
    IconBalloonSwitch(
        enabled = false,
        checked = isEnabled && !isCompleted,
        text = label.ifBlank { null },
        onClick = {
            applyShimmer()
            onComplete()
        },
        onLongClick = onUndo,
        iconColors = colors,
    )
}

/** A board's description under its logs; [details], if any, comes first. */
@Composable
fun BoardDescription(details: String?, description: String, onClick: (() -> Unit)?) {
    Column(Modifier.padding(top = spacing().small)) {
        if (!details.isNullOrBlank()) LabeledText(details)
        if (description.isNotBlank()) Text(description, style = MaterialTheme.typography.bodySmall)
    }
}

/** A line of text under a board's name. */
@Composable
fun WeightedUnitLabel(text: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier.padding(top = spacing().small), verticalAlignment = Alignment.CenterVertically) {
        TextLabel(text)
    }
}

/**
 * The compact card ([LogBar]) under the names the locked-boards overlay (`app.board.cards`) calls
 * it by: [theme] are the bars shown, [progress] the total, [viewType] the bars' height.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BoardCard(
    title: String,
    description: String,
    color: Color,
    theme: List<DailyBar>,
    progress: Float,
    days: List<Any?>,
    viewType: Int,
    onClick: () -> Unit,
    onEditClick: () -> Unit,
    onDoneClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
) {
    LogBar(Modifier, title, description, color, UiBoard.normalize(theme), progress, days as List<Boolean>, viewType,
        onClick, onEditClick, onDoneClicked, { onDeleteClicked() })
}

/** The expanded card ([BoardLogs]) under the name the locked-boards overlay calls it by. */
@Suppress("UNCHECKED_CAST")
@Composable
fun BoardSummaryCard(
    modifier: Modifier,
    board: UiBoard,
    days: List<Any?>,
    onLogClick: () -> Unit,
    onLogLongClick: () -> Unit,
    onBoardClick: () -> Unit,
    onBoardLongClick: () -> Unit,
) {
    BoardLogs(modifier, board, days as List<Boolean>, onLogClick, onLogLongClick, onBoardClick, onBoardLongClick)
}
