/*
 * Post statuses map each serialized wire name, some containing spaces, to a string resource for
 * display and a camel-case analytics name.
 */
package com.evrivia.canny.models

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.evrivia.canny.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class PostStatus(
    @StringRes val uiNameRes: Int,
    val analyticsName: String
) {
    /**
     * Deserialization matches these SerialName strings, not the enum constant names.
     */
    @SerialName("open")
    OPEN(R.string.canny_post_status_open, "open"),

    @SerialName("under review")
    UNDER_REVIEW(R.string.canny_post_status_under_review, "underReview"),

    @SerialName("planned")
    PLANNED(R.string.canny_post_status_planned, "planned"),

    @SerialName("in progress")
    IN_PROGRESS(R.string.canny_post_status_in_progress, "inProgress"),

    @SerialName("complete")
    COMPLETE(R.string.canny_post_status_complete, "complete"),

    @SerialName("closed")
    CLOSED(R.string.canny_post_status_closed, "closed");

    companion object {
        /**
         * JvmField exposes sorted as a static field to Java; it holds all six statuses in
         * declaration order.
         */
        @JvmField
        val sorted = listOf(OPEN, UNDER_REVIEW, PLANNED, IN_PROGRESS, COMPLETE, CLOSED)
    }
}
