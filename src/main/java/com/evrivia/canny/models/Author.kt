/*
 * Serializable author record: id and name are required, the rest default to null or false.
 */
package com.evrivia.canny.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Author(
    val id: String,
    val name: String,
    val userID: String? = null,
    val isAdmin: Boolean = false,
    val url: String? = null
)
