package com.evrivia.canny.services

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Serializable user lookup with three nullable identifiers (id, userID, email) and a required API
 * key.
 */
@Serializable
@Keep
data class GetUser(
    val id: String?,
    val userID: String?,
    val email: String?,
    val apiKey: String,
)
