/*
 * Serializable comment whose display date is derived from its created timestamp.
 */
package com.evrivia.canny.models

import datetime.DateFormatter
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Comment(
    val id: String,
    val author: Author? = null,
    val value: String,
    val created: String? = null,
    val internal: Boolean = false
) {
    /**
     * Computed once per instance. A missing created gives an empty string, and an unparseable one
     * formats epoch zero.
     */
    val formattedCreatedDate: String by lazy {
        created?.let {
            DateFormatter.format(DateFormatter.parseMillis(it) ?: 0L)
        }.orEmpty()
    }
}
