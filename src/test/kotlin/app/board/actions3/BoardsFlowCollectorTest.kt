/*
 * Checks the debounce on uploading appended board logs under virtual time. Each append restarts a
 * three-second quiet period. Once the period passes, both logs reach the store together and the
 * store's pending list is empty.
 */
package app.board.actions3

import app.context.AppContext
import app.feed.currentUser
import app.feed.filterKey
import app.feed.sortKey
import com.evrivia.domain.models.BoardLog
import db.BoardRemoteStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BoardsFlowCollectorTest {
    @Test
    fun theStoresQueueUploadsOnceQuietForThreeSeconds() = runTest {
        sortKey = UUID.randomUUID().toString()
        filterKey = null
        currentUser = null
        // The store and repository run in backgroundScope, so their collectors follow the test's
        // virtual clock and are cancelled when the test ends.
        val store = BoardRemoteStore(AppContext(backgroundScope.coroutineContext))
        val repository = BoardRepository(AppContext(backgroundScope.coroutineContext), store, analytics.TrackerGroup())
        val first = BoardLog("l1", "b1")
        val second = BoardLog("l2", "b1")

        repository.appendBoardLog(first)
        advanceTimeBy(2_000)
        repository.appendBoardLog(second)
        // The second append came at 2000 ms, so its deadline is 5000 ms. The clock now reads 4999,
        // 1 ms short of it, although the first log's own 3000 ms has passed.
        advanceTimeBy(2_999)
        runCurrent()
        // the second log restarted the 3 s wait: nothing is uploaded yet
        assertEquals(emptyList<BoardLog>(), store.getLogs().getOrThrow())

        // Two more ms bring the clock to 5001, past the 5000 ms deadline, and runCurrent runs the
        // upload that is now due.
        advanceTimeBy(2)
        runCurrent()
        assertEquals(setOf(first, second), store.getLogs().getOrThrow().toSet())
        // The store's flow of logs waiting to go out is emptied once they are uploaded.
        assertEquals(emptyList<BoardLog>(), store.boardLogsStateFlow.value)
    }
}
