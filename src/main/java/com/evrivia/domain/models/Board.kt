/*
 * Defines a board as a Moshi-serializable record in which every field has a default: a random UUID
 * id, the default color, a minimum log quantity of 1, HABIT type, and both dates set to the time
 * of construction.
 */
package com.evrivia.domain.models

import androidx.annotation.Keep
import colors.BoardColors
import com.squareup.moshi.JsonClass
import java.util.UUID

@Keep
@JsonClass(generateAdapter = true)
data class Board(
    val id: String = UUID.randomUUID().toString(),
    val userId: String = "",
    val name: String = "",
    val description: String = "",
    val color: Int = BoardColors.defaultColor,
    val unit: String = "",
    val minLogQuantity: Float = 1f,
    val archived: Boolean = false,
    val order: Int = 1,
    val createdDate: Long = System.currentTimeMillis(),
    val boardType: BoardType = BoardType.HABIT,
    val reminders: List<BoardReminder> = listOf(),
    val changedDate: Long = System.currentTimeMillis(),
) {
    companion object
}
