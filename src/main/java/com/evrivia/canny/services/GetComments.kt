/*
 * Serializable query by postID; boardId and skip default to null, so both may be left out when
 * constructing or decoding.
 */
package com.evrivia.canny.services

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GetComments(
    val boardId: String? = null,
    val postID: String,
    val skip: Int? = null,
    val apiKey: String,
)
