package com.evrivia.canny.services

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Serializable query by userID with an API key; skip defaults to null.
 */
@Serializable
@Keep
data class GetVotes(
    val apiKey: String,
    val skip: Int? = null,
    val userID: String,
)
