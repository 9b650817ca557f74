/*
 * Groups board logs under one key and precomputes display text for their total quantity, which is
 * zero when the list is empty.
 */
package app.event

import com.evrivia.domain.models.BoardLog
import util.BoardHelpers

data class GroupedHabitLogs(
    val key: String, val logs: List<BoardLog>, val isToday: Boolean
) {
    val quantityText: String

    init {
        quantityText = BoardHelpers.formatQuantity(logs.fold(0.0) { acc, log -> acc + log.quantity }.toFloat())
    }
}
