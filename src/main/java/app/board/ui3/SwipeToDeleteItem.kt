/*
 * Lays out one log of a grouped list: its timestamp becomes a clock time, its corners are rounded
 * by its position among theme.logs, and quantity, title, time and comment go to Item, whose body
 * is a Section given the group and this index. Deleting passes the same log back through onDelete.
 */
package app.board.ui3

import app.event.GroupedHabitLogs
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.evrivia.domain.models.BoardLog
import f8.formatUnit
import f8.millisToCalendar

@Composable
fun BoxScope.SwipeToDeleteItem(
    log: BoardLog,
    use24Hour: Boolean,
    index: Int,
    theme: GroupedHabitLogs,
    title: String,
    onDelete: (BoardLog) -> Unit,
) {
    val quantity = log.quantity

    val (hour, minute) = log.timestamp.millisToCalendar()
    val timeText = buildString {
        // In 12-hour mode hours 1 to 12 are kept as they are and later hours drop 12, so hour 15
        // shows as 3 and hour 0 shows as 12.
        append("${(if (use24Hour) hour else if (hour % 12 == 0) 12 else hour % 12).formatUnit()}:${minute.formatUnit()}")
        // The suffix is chosen from the 24-hour value, so hour 0 reads 12 am and hour 12 reads 12
        // pm.
        if (!use24Hour) {
            append(" ${if (hour < 12) "am" else "pm"}")
        }
    }

    val comment = log.comment

    val lastIndex = theme.logs.lastIndex

    Item(
        modifier = Modifier.composed {
            EdgePaddingModifier(index, lastIndex).invoke(this, currentComposer, 0)
        },
        quantity = quantity,
        title = title,
        timeText = timeText,
        comment = comment,
        onDeleteClick = {
            onDelete(log)
        },
        content = {
            Section(
                it,
                theme = theme,
                getType = { index }
            )
        }
    )


}
