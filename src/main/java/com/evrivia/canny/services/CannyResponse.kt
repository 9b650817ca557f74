/*
 * Serializable shapes of service response bodies: create calls return only a new id, while list
 * calls return one page of items plus a hasMore flag for further paging.
 */
package com.evrivia.canny.services

import androidx.annotation.Keep
import com.evrivia.canny.models.Comment
import com.evrivia.canny.models.Post
import com.evrivia.canny.models.Vote
import kotlinx.serialization.Serializable

object CannyResponse {

    /**
     * Keep stops code shrinking from removing these response classes.
     */
    @Keep
    @Serializable
    data class CreateComment(
        val id: String
    )

    @Keep
    @Serializable
    data class CreateOrUpdateUser(
        val id: String
    )

    @Keep
    @Serializable
    data class CreatePost(
        val id: String
    )

    @Keep
    @Serializable
    data class GetComments (
        val hasMore: Boolean,
        val comments: List<Comment>
    )

    @Keep
    @Serializable
    data class GetPosts (
        val hasMore: Boolean,
        val posts: List<Post>
    )

    /**
     * Each vote nests full Board, Post and User objects, so those must deserialize too.
     */
    @Keep
    @Serializable
    data class GetVotes (
        val hasMore: Boolean,
        val votes: List<Vote>
    )
}
