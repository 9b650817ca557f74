/*
 * Exercises the board repository against its remote store under Robolectric. The Unconfined
 * dispatcher lets the work start in the calling coroutine. Setting sortKey to a fresh random id
 * acts as signing in a new user who has no data yet.
 */
package app.board.actions3

import analytics.TrackerGroup
import app.context.AppContext
import app.feed.currentUser
import app.feed.filterKey
import app.feed.sortKey
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import com.evrivia.domain.models.BoardReminder
import db.BoardRemoteStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BoardRepositoryTest {
    private val store = BoardRemoteStore(AppContext(Dispatchers.Unconfined))
    private val repository = BoardRepository(AppContext(Dispatchers.Unconfined), store, TrackerGroup())

    /**
     * Sets the global keys the repository reads for the current user. A new random sortKey on each
     * call means a user with nothing stored, which the second test relies on.
     */
    private fun signIn(): String = UUID.randomUUID().toString().also {
        sortKey = it
        filterKey = "someone@example.com"
        currentUser = null
    }

    @Test
    fun boardsAndLogsRoundTripInBatchesAboveTheFirestoreLimit() = runBlocking {
        signIn()
        val reminder = BoardReminder.Daily("r1", true, "Drink", "Water", 36_000_000L)
        // 1201 boards are more than two full Firestore write batches of 500. Only the first board
        // carries a reminder, so a reminder's round trip is checked as well.
        val boards = (1..1201).map { Board(id = "b$it", name = "Board $it", order = it, reminders = if (it == 1) listOf(reminder) else listOf()) }
        assertTrue(repository.upsertBoards(boards).isSuccess)
        val logs = (1..700).map { BoardLog(id = "l$it", boardId = if (it <= 600) "b1" else "b2", quantity = 1.5f, comment = null) }
        // The logs go straight to the store with flush, not through the repository's append path.
        store.flush(logs)

        val fetched = repository.fetchBoards().getOrThrow()
        // The results are compared as sets, since fetch order is not asserted.
        assertEquals(boards.toSet(), fetched.toSet())
        assertEquals(logs.toSet(), repository.fetchBoardLogs().getOrThrow().toSet())

        // deleting a board also deletes its logs (600 of them: more than one batch)
        assertTrue(repository.deleteBoards(listOf(boards[0])).isSuccess)
        // 1201 boards minus the one deleted.
        assertEquals(1200, repository.fetchBoards().getOrThrow().size)
        assertEquals(logs.drop(600).toSet(), repository.fetchBoardLogs().getOrThrow().toSet())
    }

    @Test
    fun callsFailWithoutASignedInUserAndUsersAreKeptApart() = runBlocking {
        // With no sortKey and no currentUser nobody is signed in, so both calls must return
        // failures rather than throw.
        sortKey = null
        currentUser = null
        assertTrue(repository.fetchBoards().isFailure)
        assertTrue(repository.upsertBoard(Board(id = "x")).isFailure)

        signIn()
        repository.upsertBoard(Board(id = "mine")).getOrThrow()
        // Signing in again switches to a new user, who must not see the board the previous user
        // saved.
        signIn()
        assertEquals(emptyList<Board>(), repository.fetchBoards().getOrThrow())
    }
}
