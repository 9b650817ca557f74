package app.state

import app.canny.CannyEvent
import com.evrivia.canny.models.Post

/**
 * What the user does on the feature-request board besides the [CannyEvent]s that open and close
 * its sheets: loading the board, opening a post, voting, and sending a new post or comment.
 */
sealed class DetailEvent(name: String) : CannyEvent(name) {
    /** Loads the board's posts and the user's votes. */
    data object Load : DetailEvent("Load")

    /** Opens [post] with its comments. */
    data class OpenPost(val post: Post) : DetailEvent("OpenPost")

    /** Votes for [post], or takes the user's vote back. */
    data class Vote(val post: Post) : DetailEvent("Vote")

    data class SubmitPost(val title: String, val details: String) : DetailEvent("SubmitPost")

    /** Comments on the open post. */
    data class SubmitComment(val value: String) : DetailEvent("SubmitComment")
}
