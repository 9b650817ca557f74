/*
 * Serializable user data; userID, email and id may be null, while name and apiKey may not.
 */
package com.evrivia.canny.services

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreateOrUpdateUser(
    val userID: String?,
    val name: String,
    val email: String?,
    val apiKey: String,
    val id: String?,
)
