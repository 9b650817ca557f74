/*
 * Record tying a named card to a board and a log quantity; only createdDate has a default, the
 * current time.
 */
package com.evrivia.domain.models

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class NfcCard(
    val id: String,
    val name: String,
    val boardId: String,
    val logQuantity: Float,
    val isEnabled: Boolean,
    val createdDate: Long = System.currentTimeMillis()
)
