/*
 * Serializable tag record carrying its post count and link.
 */
package com.evrivia.canny.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Tag(
    val id: String,
    val name: String,

    val postCount: Int,
    val url: String
)
