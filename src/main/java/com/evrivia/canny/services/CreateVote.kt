/*
 * Serializable pairing of a voter ID with a post ID, plus an API key.
 */
package com.evrivia.canny.services

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreateVote(
    val apiKey: String,
    val voterID: String,
    val postID: String,
)
