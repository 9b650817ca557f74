/*
 * Serializable query; boarID and skip default to null, but tagIDs, though nullable, has no default
 * and must always be passed.
 */
package com.evrivia.canny.services

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GetPosts(
    val boarID: String? = null,
    val skip: Int? = null,
    val apiKey: String,
    val tagIDs: List<String>?,
)
