/*
 * Serializable vote record tying a voter to a post and board, with created kept as plain text.
 */
package com.evrivia.canny.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Vote(
    val id: String,
    val board: Board,
    val by: User? = null,
    val created: String,
    val post: Post,
    val voter: User
)
