/*
 * Serializable pairing of a post ID with a tag ID, plus an API key.
 */
package com.evrivia.canny.services

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreatePostTag(
    val apiKey: String,
    val postID: String,
    val tagID: String,
)
