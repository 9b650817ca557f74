/*
 * Serializable user record; email defaults to null, but userID, though nullable, must appear in
 * the input.
 */
package com.evrivia.canny.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class User(
    val id: String,
    val userID: String?,
    val name: String,
    val email: String? = null,
    val isAdmin: String,
    val url: String
)
