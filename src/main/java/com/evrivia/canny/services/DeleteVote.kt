/*
 * Holds the same three fields as CreateVote but is a separate serializable type.
 */
package com.evrivia.canny.services

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DeleteVote(
    val apiKey: String,
    val voterID: String,
    val postID: String,
)
