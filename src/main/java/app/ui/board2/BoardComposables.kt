/*
 * Renders a habit board as a card in several forms: a compact bar, an expanded card with logs,
 * read-only and preview cards, and a card with an action menu. BoardCardContent picks the compact
 * or expanded form from the view type. The expanded path goes through BoardCardVariant into
 * BoardWithLogs, which holds the menu's open flag and hands it to the body. Most forms end in
 * BoardCardContainer or ClickableCard, with their Int colour converted to a Compose Color.
 * BoardSection puts title, value, chart and action slots into one layout used by BoardActionMenu
 * and BoardActions.
 */
package app.ui.board2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.board.BoardActionButtons
import app.ui.board.BoardCardContainer
import app.ui.board.BoardInfoFooter
import app.ui.board.BoardSectionChart
import app.ui.board.BoardSectionLayout
import app.ui.board.BoardSectionTitle
import app.ui.board.BoardSectionValue
import app.ui.board.ClickableCard
import app.ui.chart.LogsChart
import app.ui.components.BoardActionDropdown
import app.balloon.ValueWithUnit
import app.ui.palette.boardPalette
import app.ui.palette.colorsFor
import app.ui.theme.spacing
import app.ui.util.isExpandedScreen
import board.BoardAction
import board.UiBoard
import chart.LineStyle
import com.evrivia.core.models.BoardCardViewType
import sh.calvin.reorderable.ReorderableCollectionItemScope

@Composable
fun BoardCardContent(
    modifier: Modifier,
    uiBoard: UiBoard,
    daysOfWeek: List<Boolean>,
    daysCount: Int,
    boardCardViewType: BoardCardViewType,
    selected: Boolean,
    showActions: Boolean,
    subtitle: String?,
    scope: ReorderableCollectionItemScope,
    reordering: Boolean,
    onLogClick: () -> Unit,
    onLogLongClick: () -> Unit,
    onBoardClick: () -> Unit,
    onBoardLongClick: () -> Unit,
    onBoardActionClicked: OnBoardActionClicked,
    onHeightSet: OnHeightMeasure,
) {
    // Compact uses daysCount and onHeightSet, and opens the action menu on a long press while
    // showActions; Expanded uses selected, showActions, reordering, subtitle, scope and the board
    // long-click and action callbacks instead.
    when (boardCardViewType) {
        // BoardMenuBox gives its content an openMenu callback, which becomes LogBar's onLongClick.
        // The board long-click and action callbacks go to the menu box, never to LogBar itself.
        BoardCardViewType.Compact -> BoardMenuBox(showActions, onBoardLongClick, onBoardActionClicked) { openMenu -> LogBar(
            modifier = modifier,
            name = uiBoard.name,
            unit = uiBoard.unit,
            color = Color(uiBoard.color),
            normalizedLogs = uiBoard.logs,
            total = uiBoard.total,
            daysOfWeek = daysOfWeek,
            daysCount = daysCount,
            logClicked = onLogClick,
            onLogLongClicked = onLogLongClick,
            onClick = onBoardClick,
            onHeightSet = onHeightSet,
            onLongClick = openMenu,
        ) }

        // The reorder scope goes on as orderScope so BoardCardVariant can turn it into a drag
        // handle.
        BoardCardViewType.Expanded -> BoardCardVariant(
            modifier = modifier,
            uiBoard = uiBoard,
            daysOfWeek = daysOfWeek,
            selected = selected,
            showActions = showActions,
            reordering = reordering,
            subtitle = subtitle,
            orderScope = scope,
            onLogClick = onLogClick,
            onLogLongClick = onLogLongClick,
            onBoardClick = onBoardClick,
            onBoardLongClick = onBoardLongClick,
            onBoardActionClicked = onBoardActionClicked,
        )
    }
}

@Composable
fun BoardWithLogs(
    modifier: Modifier,
    uiBoard: UiBoard,
    daysOfWeek: List<Boolean>,
    selected: Boolean,
    showActions: Boolean,
    reordering: Boolean,
    subtitle: String?,
    dragHandle: @Composable () -> Unit,
    onLogClick: () -> Unit,
    onLogLongClick: () -> Unit,
    onBoardClick: () -> Unit,
    onBoardLongClick: () -> Unit,
    onBoardActionClicked: OnBoardActionClicked,
) {
    // The Int colour is read as packed ARGB and converted once. The same Color is used to derive
    // the palette and to tint the container and body.
    val color = Color(uiBoard.color)
    val boardColors = boardPalette().colorsFor(color)
    // rememberSaveable keeps the menu's open state across configuration changes such as rotation,
    // so an open menu is restored open.
    val showMenu = rememberSaveable { mutableStateOf(false) }
    // The card only reacts to clicks while the board is not being reordered
    BoardCardContainer(
        uiBoard.id,
        color,
        selected,
        !reordering,
        onBoardClick,
        {
            // The menu flag is set before the caller's long-click handler runs, so the menu opens
            // even when onBoardLongClick does nothing.
            showMenu.value = true
            onBoardLongClick()
        },
        modifier,
    ) {
        // The body gets the same MutableState object, not its value, so it can read the flag and
        // also reset it to close the menu.
        BoardWithLogsBody(
            showMenu,
            onBoardActionClicked,
            reordering,
            uiBoard,
            dragHandle,
            showActions,
            subtitle,
            onLogClick,
            onLogLongClick,
            boardColors,
            daysOfWeek,
            color,
        )
    }
}

@Composable
fun BoardTitleBar(
    uiBoard: UiBoard,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The container colour is the board colour at 5% alpha composited over white, which gives an
    // opaque light tint. For example, pure red gives (1, 0.95, 0.95). The content colour keeps the
    // full board colour.
    val color = Color(uiBoard.color)
    ClickableCard(
        onClick,
        onLongClick,
        modifier,
        true,
        RoundedCornerShape(8),
        CardDefaults.cardColors(
            containerColor = color.copy(alpha = 0.05f).compositeOver(Color.White),
            contentColor = color,
        ),
    ) {
        BoardSectionTitle(uiBoard)
    }
}

@Composable
fun BoardName(
    uiBoard: UiBoard,
    modifier: Modifier = Modifier,
) {
    // Draws the board's normalizedLogs as a full-width line chart in the board colour.
    LogsChart(
        modifier.fillMaxWidth(),
        uiBoard.normalizedLogs,
        LineStyle,
        Color(uiBoard.color),
    )
}

// Drag handle used to reorder the board inside a reorderable list
@Composable
fun OrderButton(
    orderScope: ReorderableCollectionItemScope,
    modifier: Modifier = Modifier,
) {
    // The click handler is empty because dragging comes from the draggableHandle modifier.
    // draggableHandle is an extension inside the reorder scope, hence the with block. It is
    // applied before padding and size, so the 24dp icon is the drag target.
    IconButton(
        onClick = {},
        modifier = with(orderScope) { modifier.draggableHandle() }
            .padding(vertical = spacing().small)
            .size(24.dp),
    ) {
        Icon(imageVector = Icons.Default.DragHandle, contentDescription = null)
    }
}

@Composable
fun BoardCardVariant(
    modifier: Modifier,
    uiBoard: UiBoard,
    daysOfWeek: List<Boolean>,
    selected: Boolean,
    showActions: Boolean,
    reordering: Boolean,
    subtitle: String?,
    orderScope: ReorderableCollectionItemScope,
    onLogClick: () -> Unit,
    onLogLongClick: () -> Unit,
    onBoardClick: () -> Unit,
    onBoardLongClick: () -> Unit,
    onBoardActionClicked: OnBoardActionClicked,
) {
    // Wraps the reorder scope in a lambda so BoardWithLogs only sees a composable drag handle.
    // This keeps BoardWithLogs usable outside a reorderable list, as BoardLogs does with an empty
    // handle.
    BoardWithLogs(
        modifier = modifier,
        uiBoard = uiBoard,
        daysOfWeek = daysOfWeek,
        selected = selected,
        showActions = showActions,
        reordering = reordering,
        subtitle = subtitle,
        dragHandle = { OrderButton(orderScope) },
        onLogClick = onLogClick,
        onLogLongClick = onLogLongClick,
        onBoardClick = onBoardClick,
        onBoardLongClick = onBoardLongClick,
        onBoardActionClicked = onBoardActionClicked,
    )
}

@Composable
fun LogBar(
    modifier: Modifier = Modifier,
    name: String,
    unit: String,
    color: Color,
    normalizedLogs: List<Float>,
    total: Float,
    daysOfWeek: List<Boolean>,
    daysCount: Int,
    logClicked: () -> Unit,
    onLogLongClicked: () -> Unit,
    onClick: () -> Unit,
    onHeightSet: OnHeightMeasure,
    onLongClick: () -> Unit = {},
) {
    // On expanded screens the bar takes 0.8 of the space, otherwise 0.7. The fraction is
    // recomputed on each recomposition, so it follows changes in screen size.
    val barFraction = if (isExpandedScreen()) 0.8f else 0.7f
    val boardColors = boardPalette().colorsFor(color)
    // The density is read during composition and passed down with onHeightSet, since
    // CompositionLocals can only be read in a composable scope.
    val density = LocalDensity.current
    // Unlike BoardTitleBar, this card uses the default card shape and colours; the board colour
    // reaches only the content.
    ClickableCard(onClick, onLongClick, modifier, true, CardDefaults.shape, CardDefaults.cardColors()) {
        CardWithWeightContent(
            barFraction,
            onHeightSet,
            density,
            normalizedLogs,
            daysOfWeek,
            color,
            daysCount,
            name,
            total,
            unit,
            boardColors,
            logClicked,
            onLogLongClicked,
        )
    }
}

@Composable
fun BoardActionMenu(
    uiBoard: UiBoard,
    action: OnBoardActionClicked,
    interactive: Boolean = true,
    selected: Boolean,
    bottomActions: @Composable () -> Unit,
    modifier: Modifier,
) {
    // Plain remember, not rememberSaveable, so this menu comes back closed after the activity is
    // recreated.
    val showMenu = remember { mutableStateOf(false) }
    // A tap runs the first entry of BoardAction.entries, which is the first constant in
    // declaration order. A long press only opens the dropdown.
    BoardSection(
        interactive = interactive,
        id = uiBoard.id,
        color = uiBoard.color,
        title = { BoardSectionTitle(uiBoard) },
        value = { BoardSectionValue(uiBoard) },
        chart = { BoardSectionChart(uiBoard) },
        actions = { BoardActionButtons(uiBoard, action) },
        onClick = { action(BoardAction.entries.first()) },
        onLongClick = { showMenu.value = true },
        selected = selected,
        bottomActions = bottomActions,
        modifier = modifier,
    )
    // The dropdown lists every BoardAction entry. Dismissing it or choosing an item both clear the
    // flag.
    BoardActionDropdown(
        BoardAction.entries,
        showMenu.value,
        { showMenu.value = false },
        { boardAction ->
            showMenu.value = false
            // The flag is cleared before the action runs, so the menu closes even if the action
            // leads to other UI.
            action(boardAction)
        },
    )
}

/**
 * Slot-based card used by BoardActionMenu and BoardActions. The caller decides interactivity,
 * handlers and selection. bottomActions defaults to null for callers that have no bottom row.
 */
@Composable
fun BoardSection(
    interactive: Boolean,
    id: String,
    color: Int,
    title: @Composable () -> Unit,
    value: @Composable () -> Unit,
    chart: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    selected: Boolean,
    bottomActions: (@Composable () -> Unit)? = null,
    modifier: Modifier,
) {
    BoardCardContainer(
        id,
        Color(color),
        selected,
        interactive,
        onClick,
        onLongClick,
        modifier,
    ) {
        // The slots are passed on positionally, with bottomActions second, between title and
        // value.
        BoardSectionLayout(title, bottomActions, value, chart, actions)
    }
}

@Composable
fun BoardActions(
    uiBoard: UiBoard,
    modifier: Modifier,
) {
    // Read-only form: not interactive, never selected, no-op handlers and no bottom actions. The
    // footer takes the place of the action buttons.
    BoardSection(
        interactive = false,
        id = uiBoard.id,
        color = uiBoard.color,
        title = { BoardSectionTitle(uiBoard) },
        value = { BoardSectionValue(uiBoard) },
        chart = { BoardSectionChart(uiBoard) },
        actions = { BoardInfoFooter(uiBoard) },
        onClick = {},
        onLongClick = {},
        selected = false,
        modifier = modifier,
    )
}

@Composable
fun WeightedUnitLabel(
    value: Float,
    unit: String,
    modifier: Modifier = Modifier,
) {
    // The weighted Spacer takes the remaining width, keeping the value and unit at the start of
    // the row.
    Row(
        modifier = modifier.padding(top = spacing().small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ValueWithUnit(value, unit)
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun BoardLogs(
    modifier: Modifier,
    uiBoard: UiBoard,
    daysOfWeek: List<Boolean>,
    onLogClick: () -> Unit,
    onLogLongClick: () -> Unit,
    onBoardClick: () -> Unit,
    onBoardLongClick: () -> Unit,
) {
    // Fixed read-only settings: always selected, no actions, not reordering and no subtitle. The
    // drag handle and action callback are empty, while log and board clicks still reach the
    // caller.
    BoardWithLogs(
        modifier = modifier,
        uiBoard = uiBoard,
        daysOfWeek = daysOfWeek,
        selected = true,
        showActions = false,
        reordering = false,
        subtitle = null,
        dragHandle = {},
        onLogClick = onLogClick,
        onLogLongClick = onLogLongClick,
        onBoardClick = onBoardClick,
        onBoardLongClick = onBoardLongClick,
        onBoardActionClicked = {},
    )
}

@Composable
fun BoardPreview(
    uiBoard: UiBoard,
    daysOfWeek: List<Boolean>,
) {
    // The colour is converted once, as in BoardWithLogs, for both the palette and the container.
    val color = Color(uiBoard.color)
    val boardColors = boardPalette().colorsFor(color)
    val onClick: () -> Unit = {}
    // Passed as not selected and not interactive. One no-op lambda serves as both the click and
    // long-click handler.
    BoardCardContainer(
        uiBoard.id,
        color,
        false,
        false,
        onClick,
        onClick,
        Modifier,
    ) {
        BoardPreviewBody(uiBoard, onClick, boardColors, daysOfWeek, color)
    }
}
