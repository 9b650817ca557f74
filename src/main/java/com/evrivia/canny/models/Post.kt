/*
 * Serializable post record in which author, board and created may be absent from the input;
 * formattedCreatedDate is computed once, on first access.
 */
package com.evrivia.canny.models

import datetime.DateFormatter
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Post(
    val id: String,
    val details: String,
    val title: String,
    val score: Int,
    val author: Author? = null,
    val board: Board? = null,
    val status: PostStatus,
    val tags: List<Tag>,
    val created: String? = null,
    val url: String
) {
    // An unparsable date is formatted as epoch 0.
    val formattedCreatedDate: String by lazy {
        // A null created gives an empty string, not the epoch-0 date.
        created?.let {
            DateFormatter.format(DateFormatter.parseMillis(it) ?: 0L)
        }.orEmpty()
    }
}
