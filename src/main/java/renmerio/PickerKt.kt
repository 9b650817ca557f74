/*
 * Builds the settings pickers as composables. NumberSelector, DaySelector, HourFormatSelector and
 * ThemeSelector each pass a title and icon to LabeledSetting and, inside it, call selectedChip
 * once per option, marking the option equal to the caller's value as selected and sending taps to
 * onSelect. The chosen value lives with the caller, so a chip only appears selected once the
 * caller passes the new value back. BoardTypeSelector works the same way and also shows
 * BoardsRowSample and BoardsColumnSample, drawn with a sample board kept across recompositions.
 */
package renmerio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.defaults.BoardsViewStyle
import app.defaults.DefaultBoardColor
import app.icons.DayOfWeekIcon
import app.icons.NumberIcon
import app.icons.SystemThemeIcon
import app.icons.clock.HourFormatIcon
import uitext.StringResource
import app.ui.board.BoardCard
import app.ui.board.BoardWeekCard
import app.ui.modifiers.defaultCornerRadius
import app.ui.common.paddingMedium
import app.ui.common.paddingSmall
import app.ui.settings.LabeledSetting
import app.ui.theme.spacing as appSpacing
import board.UiBoard
import com.evrivia.habittracker.R
import com.evrivia.core.models.HourFormat
import com.evrivia.core.models.SystemTheme
import java.time.DayOfWeek

@Composable
fun NumberSelector(
    selected: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Options are fixed at 1 to 5. With selected = 3 only the third chip is marked, and a value
    // outside the range marks none.
    LabeledSetting(
        modifier = modifier
            .paddingSmall()
            .paddingMedium(),
        title = StringResource(R.string.label_count),
        icon = NumberIcon
    ) {
        (1..5).map { selectedChip(selected = selected == it, text = "$it") { onSelect(it) } }
    }
}

@Composable
fun BoardTypeSelector(
    selectedType: BoardsViewStyle,
    onSelect: (BoardsViewStyle) -> Unit,
    modifier: Modifier = Modifier
) {
    // Sample board with 100 empty cells shown in the style previews
    val previewBoard = remember {
        // remember has no keys, so one board instance is kept for as long as this composable stays
        // in the composition instead of a new one being built on each recomposition.
        UiBoard("1", "Board", "Board", "", DefaultBoardColor, List(100) { 0f }, 0f, null)
    }
    // The preview days always start on Monday, whatever first day is chosen in DaySelector.
    val previewDays = remember {
        listOf(
            DayOfWeek.MONDAY,
            DayOfWeek.TUESDAY,
            DayOfWeek.WEDNESDAY,
            DayOfWeek.THURSDAY,
            DayOfWeek.FRIDAY,
            DayOfWeek.SATURDAY,
            DayOfWeek.SUNDAY
        )
    }
    // All four corners use the same radius, so the clip has evenly rounded corners.
    LabeledSetting(
        modifier = modifier
            .clip(RoundedCornerShape(defaultCornerRadius, defaultCornerRadius, defaultCornerRadius, defaultCornerRadius)),
        title = StringResource(R.string.label_board_style),
        icon = Icons.Outlined.CameraAlt
    ) {
        // One chip is made per enum entry, in declaration order, so a new BoardsViewStyle entry
        // gets a chip with no change here.
        BoardsViewStyle.entries.forEach { type ->
            selectedChip(
                selected = selectedType == type,
                text = stringResource(type.localized)
            ) { onSelect(type) }
        }
        // Both layout previews are shown whichever style is selected.
        BoardsRowSample(previewBoard)
        BoardsColumnSample(previewBoard, previewDays, Modifier)
    }
}

@Composable
fun DaySelector(
    selectedDay: DayOfWeek,
    onSelect: (DayOfWeek) -> Unit,
    modifier: Modifier = Modifier
) {
    LabeledSetting(
        modifier = modifier.paddingSmall().paddingMedium(),
        title = StringResource(R.string.label_first_week_day),
        icon = DayOfWeekIcon
    ) {
        (1..7).map { DayOfWeek.of(it) }.forEach { day ->
            selectedChip(selected = selectedDay == day, text = day.name) { onSelect(day) }
        }
    }
}

@Composable
fun HourFormatSelector(
    selectedFormat: HourFormat,
    onSelect: (HourFormat) -> Unit,
    modifier: Modifier = Modifier
) {
    LabeledSetting(
        modifier = modifier.paddingSmall().paddingMedium(),
        title = StringResource(R.string.label_hour_format),
        icon = HourFormatIcon
    ) {
        // Chip text is the raw enum name, so renaming a HourFormat entry changes what users see.
        HourFormat.entries.map { selectedChip(selected = selectedFormat == it, text = it.name) { onSelect(it) } }
    }
}

@Composable
fun BoardsRowSample(
    board: UiBoard,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(appSpacing().medium)
    ) {
        // Equal weights split the row width evenly between the two cards, after the medium spacing
        // between them.
        BoardCard(board, Modifier.weight(1f))
        BoardCard(board, Modifier.weight(1f))
    }
}

@Composable
fun BoardsColumnSample(
    board: UiBoard,
    days: List<DayOfWeek>,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(appSpacing().medium)
    ) {
        // The same board and days are shown in two stacked week cards.
        BoardWeekCard(board, days)
        BoardWeekCard(board, days)
    }
}

@Composable
fun ThemeSelector(
    selectedTheme: SystemTheme,
    onSelect: (SystemTheme) -> Unit,
    modifier: Modifier = Modifier
) {
    LabeledSetting(
        modifier = modifier.paddingSmall().paddingMedium(),
        title = StringResource(R.string.label_theme),
        icon = SystemThemeIcon
    ) {
        // Labels come from the localized() function here, while board styles use the localized
        // property.
        SystemTheme.entries.forEach { type ->
            selectedChip(
                selected = selectedTheme == type,
                text = stringResource(type.localized())
            ) { onSelect(type) }
        }
    }
}
