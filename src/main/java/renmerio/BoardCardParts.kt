package renmerio

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.event.GroupedHabitLogs
import board.UiBoard
import boardui.BoardCardBody
import com.evrivia.habittracker.R
import components.LabeledText
import java.time.LocalDate

/** A board card's heading: the board's name. */
internal val UiBoard.title: String
    get() = name

/** The label of a board's check-in: its entry ("2 km"), null for an entry of 1. */
internal val UiBoard.checkInLabel: String?
    get() = logQuantityText

/** The day a board card's bars end on, today, and its label. */
internal val UiBoard.date: LocalDate
    get() = LocalDate.now()

internal val UiBoard.dateLabel: String
    @Composable get() = stringResource(R.string.today)

/** The logs of a group, as the log list reads them. */
internal val GroupedHabitLogs.items: List<Any>
    get() = logs

/** A board card opened up: its name over its bars ([onClick] is not used by the card itself). */
@Composable
internal fun BoardExpandedContent(model: UiBoard, onClick: (() -> Unit)?) {
    Column {
        LabeledText(label = model.title)
        BoardCardBody(model, androidx.compose.ui.Modifier)
    }
}
