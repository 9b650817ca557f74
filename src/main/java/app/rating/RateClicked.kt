package app.rating

import app.callbacks.UiEvent

/**
 * Emitted when user provides rating and comment.
 */
data class RateClicked(
    val stars: Int,
    val comment: String,
) : UiEvent
