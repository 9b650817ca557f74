/*
 * Serializable post data made of an API key, title, details, and board and author identifiers, all
 * required.
 */
package com.evrivia.canny.services

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreatePost(
    val apiKey: String,
    val title: String,
    val details: String,
    val boardID: String,
    val authorID: String,
)
