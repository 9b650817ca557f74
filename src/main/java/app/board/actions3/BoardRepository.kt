/*
 * Wraps a remote board store so each board, log and reminder call returns a Result and reports its
 * duration in seconds to a tracker group. Most public methods pass their store call through
 * measureOperation, which times the block and sends one MeasureTime event. appendBoardLog instead
 * edits the store's log state flow directly. Reminder calls log failures before returning them.
 */
package app.board.actions3

import analytics.TrackerGroup
import app.event.MeasureTime
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import com.evrivia.domain.models.Reminder
import db.BoardRemoteStore
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AppLogger
import app.context.AppContext
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource

class BoardRepository(
    private val appContext: AppContext,
    private val dataSource: BoardRemoteStore,
    private val eventBus: TrackerGroup
) {
    private val cache: MutableMap<String, Board> = mutableMapOf()
    private val reminderState = MutableStateFlow<Reminder?>(null)

    @JvmName("deleteBoards")
    suspend fun deleteBoards(boards: List<Board>) =
        measureOperation("deleteBoards") {
            dataSource.deleteLogsForBoards(boards)
        }

    // Runs the block and reports its duration in seconds to the tracker.
    private suspend fun <T> measureOperation(
        operation: String,
        block: suspend () -> Result<T>
    ): Result<T> {
        val timeMark = TimeSource.Monotonic.markNow()
        // If the block throws instead of returning a failure, the exception propagates and no
        // timing event is sent; returned failures are still timed.
        val result = block()
        // Whole milliseconds divided by 1000 give seconds, so 1234 ms is reported as 1.234.
        val duration = timeMark.elapsedNow().inWholeMilliseconds
        eventBus.trackEvent(
            MeasureTime(
                operation = operation,
                duration = duration.toFloat() / 1_000
            )
        )
        return result
    }

    @JvmName("upsertBoards")
    suspend fun upsertBoards(boards: List<Board>) =
        measureOperation("upsertBoards") {
            dataSource.upsertLogs(boards)
        }

    @JvmName("fetchBoards")
    suspend fun fetchBoards(): Result<List<Board>> =
        measureOperation("fetchBoards") {
            dataSource.getBoards()
        }

    @JvmName("upsertBoard")
    suspend fun upsertBoard(board: Board) =
        measureOperation("upsertBoard") {
            dataSource.upsertBoard(board)
        }

    @JvmName("fetchBoardLogs")
    suspend fun fetchBoardLogs() =
        measureOperation("fetchBoardLogs") {
            dataSource.getLogs()
        }

    @JvmName("deleteBoardLog")
    suspend fun deleteBoardLog(boardLog: BoardLog): Result<Unit> =
        measureOperation("deleteBoardLog") {
            dataSource.deleteLog(boardLog)
        }

    suspend fun appendBoardLog(boardLog: BoardLog) {
        // Assigns a new list with the log appended, so flow collectors receive a fresh value; this
        // path is not timed.
        dataSource.boardLogsStateFlow.value = dataSource.boardLogsStateFlow.value + boardLog
    }

    @JvmName("upsertSleepReminder")
    suspend fun upsertSleepReminder(reminder: Reminder) =
        measureOperation("upsertSleepReminder") {
            // The error is logged and the same Result is still returned, so callers can react to
            // it too.
            val result = upsertSleepReminderToFireStore(reminder)
            result.exceptionOrNull()?.let {
                AppLogger.logger.error(
                    "failed to upsert sleep reminder:",
                    it
                )
            }
            result
        }

    private suspend fun upsertSleepReminderToFireStore(
        reminder: Reminder
    ): Result<Unit> {
        // Without a current user there is no document path, so it returns a failure before
        // touching the database.
        val userId = dataSource.currentUser?.userId
            ?: return Result.failure<Unit>(Exception("User is not set")).also {
                AppLogger.logger.warn("upsertBoard: user is not set")
            }

        // A fixed document id means each call overwrites the user's single sleep reminder rather
        // than adding another.
        val reminderId = "sleepReminder"
        return try {
            dataSource.db.collection("users/$userId/reminders").document(reminderId).set(reminder)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    @JvmName("getReminders")
    suspend fun getReminders(): Result<List<Reminder>> =
        measureOperation("getReminders") {
            val remindersResult = dataSource.getReminders()
            remindersResult.exceptionOrNull()?.let {
                AppLogger.logger.error(
                    "failed to fetch reminder: ",
                    it
                )
            }
            remindersResult
        }
}
