/*
 * Holds one logged quantity for a board; any omitted argument gets a default, with id a random
 * UUID string and both times the current clock.
 */
package com.evrivia.domain.models

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import java.util.UUID

@JsonClass(generateAdapter = true)
@Keep
data class BoardLog(
	val id: String = UUID.randomUUID().toString(),
	val boardId: String = "",
	val quantity: Float = 0f,
	val timestamp: Long = System.currentTimeMillis(),
	val comment: String? = null,
	val changedDate: Long = System.currentTimeMillis(),
)
