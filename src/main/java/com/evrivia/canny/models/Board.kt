/*
 * Serializable board record: id and name are required; postCount defaults to 0 and url to null.
 */
package com.evrivia.canny.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Board(
    val id: String,
    val name: String,
    val postCount: Int = 0,
    val url: String? = null
)
