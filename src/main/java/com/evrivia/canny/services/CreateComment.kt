/*
 * Serializable value, protected from shrinker removal by @Keep, holding an API key, author and
 * post identifiers, and comment text.
 */
package com.evrivia.canny.services

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreateComment(
    val apiKey: String,
    val authorID: String,
    val postID: String,
    val value: String,
)
