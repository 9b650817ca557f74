/*
 * Data class whose three properties all have defaults, so JSON may omit any of them.
 */
package com.evrivia.domain.models

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class BoardStat(
    val type: BoardStatType = BoardStatType.MAX_LOG_PER_DAY,
    val boardIds: Set<String> = emptySet(),
    val changedDate: Long = System.currentTimeMillis(),
)
