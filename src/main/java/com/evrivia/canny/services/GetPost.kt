/*
 * Serializable lookup by id and boardID with an API key; all three are required.
 */
package com.evrivia.canny.services

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GetPost(
    val apiKey: String,
    val boardID: String,
    val id: String,
)
