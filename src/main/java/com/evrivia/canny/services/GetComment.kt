/*
 * Serializable lookup of one item by id, carrying an API key.
 */
package com.evrivia.canny.services

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GetComment(
    val apiKey: String,
    val id: String,
)
