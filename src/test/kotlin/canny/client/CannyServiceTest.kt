/*
 * Runs CannyService end to end against a CannyApiServer in the same process that checks the same
 * API key. Each test gets a fresh server, board and service from the fields, and tearDown closes
 * the server afterwards. The first test covers users, posts, votes and comments, and checks that
 * list fetches walk every page and keep creation order. The second test checks that error answers
 * and an unreachable host come back as failed Results instead of thrown exceptions.
 */
package canny.client

import canny.server.CannyApiServer
import com.evrivia.canny.services.CreateComment
import com.evrivia.canny.services.CreateOrUpdateUser
import com.evrivia.canny.services.CreatePost
import com.evrivia.canny.services.CreateVote
import com.evrivia.canny.services.DeleteVote
import com.evrivia.canny.services.GetComment
import com.evrivia.canny.services.GetComments
import com.evrivia.canny.services.GetPost
import com.evrivia.canny.services.GetVotes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CannyServiceTest {
    private val server = CannyApiServer(apiKey = KEY)
    private val board = server.addBoard("Feature requests")
    /**
     * The service uses the server's own URL and key, so its requests pass the key check. The board
     * id from addBoard is the one given to createPost and getPost below.
     */
    private val service = CannyService(0, server.baseUrl, KEY, board)

    @After
    fun tearDown() = server.close()

    @Test
    fun postsVotesAndCommentsGoThroughTheApi() = runBlocking {
        val user = service.createOrUpdateUser(CreateOrUpdateUser("u-1", "Ada", "ada@example.com", KEY, null)).getOrThrow().id
        // The same userID updates the user rather than adding one.
        assertEquals(user, service.createOrUpdateUser(CreateOrUpdateUser("u-1", "Ada L", null, KEY, null)).getOrThrow().id)

        // The twelve posts are created one at a time, so created holds them in creation order. The
        // fetched list is compared against that order.
        val created = (1..12).map { service.createPost(CreatePost(KEY, "Idea $it", "Details $it", board, user)).getOrThrow().id }
        // fetchAllPosts pages through 10 + 2 posts, in order.
        val posts = service.fetchAllPosts().getOrThrow()
        assertEquals(created, posts.map { it.id })
        // The author read back carries the name from the second createOrUpdateUser call. This
        // shows the update reached the stored user, and posts are joined to that user when they
        // are read.
        assertEquals("Ada L", posts.first().author?.name)

        val postId = created.first()
        // A vote answers with the plain string "success". The score checks on either side show the
        // vote moving the post's score from 0 to 1, and deleteVote moving it back.
        assertEquals("success", service.createVote(CreateVote(KEY, user, postId)).getOrThrow())
        assertEquals(1, service.getPost(GetPost(KEY, board, postId)).getOrThrow().score)
        assertEquals(listOf(postId), service.fetchAllVotes(GetVotes(KEY, null, user)).getOrThrow().map { it.post.id })
        service.deleteVote(DeleteVote(KEY, user, postId)).getOrThrow()
        assertEquals(0, service.getPost(GetPost(KEY, board, postId)).getOrThrow().score)
        // Once the vote is deleted, the user's vote list comes back empty rather than as a
        // failure.
        assertEquals(emptyList<Any>(), service.fetchAllVotes(GetVotes(KEY, null, user)).getOrThrow())

        val commentIds = (1..11).map { service.createComment(CreateComment(KEY, user, postId, "Comment $it")).getOrThrow().id }
        // skip = 5 is set on purpose. If it were honoured, the first five of the eleven comments
        // would be missing and the comparison below would fail.
        val comments = service.fetchAllComments(GetComments(postID = postId, apiKey = KEY, skip = 5)).getOrThrow()
        // Paging starts at 0 whatever skip the caller passed.
        assertEquals(commentIds, comments.map { it.id })
        // commentIds[2] is the third comment created, hence "Comment 3".
        assertEquals("Comment 3", service.getComment(GetComment(KEY, commentIds[2])).getOrThrow().value)
    }

    @Test
    fun errorAnswersBecomeFailuresCarryingTheBody() = runBlocking {
        val missingAuthor = service.createPost(CreatePost(KEY, "Idea", "", board, "nobody"))
        // The failure's message is the raw JSON body of the error answer, not a parsed message.
        assertEquals("{\"error\":\"user not found\"}", missingAuthor.exceptionOrNull()?.message)

        // A failed page ends fetchAll with that page's error.
        val wrongKey = CannyService(0, server.baseUrl, "wrong", board).fetchAllPosts()
        assertTrue(wrongKey.exceptionOrNull()!!.message!!.contains("invalid api key"))

        // An unreachable host is caught into a failure too.
        server.close()
        // After close, the same service returns a failed Result and getPost throws nothing.
        assertTrue(service.getPost(GetPost(KEY, board, "post1")).isFailure)
    }

    private companion object {
        const val KEY = "test-key"
    }
}
