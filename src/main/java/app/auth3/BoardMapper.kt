/*
 * Flattens a `Board` into a string-keyed map whose keys match the property names. `boardType` is
 * stored as its `value`, and each reminder becomes a nested map of its own fields.
 */
@file:JvmName("BoardMapper")

package app.auth3

import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardReminder

fun Board.boardToMap(): Map<String, Any?> {
    return mapOf(
        "id" to id,
        "userId" to userId,
        "name" to name,
        "description" to description,
        "color" to color,
        "unit" to unit,
        "minLogQuantity" to minLogQuantity,
        "archived" to archived,
        "order" to order,
        "createdDate" to createdDate,
        "boardType" to boardType.value,
        "reminders" to reminders
            .map { reminder ->
                when (reminder) {
                    is BoardReminder.Daily ->
                        mapOf(
                            "id" to reminder.id,
                            "active" to reminder.active,
                            "time" to reminder.time,
                            "notificationTitle" to reminder.notificationTitle,
                            "notificationDescription" to reminder.notificationDescription,
                            "type" to reminder.type,
                        )
                }
            },
        "changedDate" to changedDate,
    )
}
