/*
 * Reads and writes the signed-in user's boards, logs and reminders in Firestore collections under
 * users/<userId>. Every operation goes through withUser, which resolves the current user from
 * cached keys and turns any non-cancellation throwable into a failed Result. Board logs wait in
 * boardLogsStateFlow, which is also the SyncQueue's pending list, and flush uploads them in chunks
 * of at most MAX_BATCH_WRITES. Reads turn each document's data map into a domain model through the
 * companion's converters, whose hard casts throw on missing required fields; withUser then reports
 * those throws as failures.
 */
package db

import app.auth3.boardToMap
import app.board.actions3.BoardsFlowCollector
import app.board.actions3.FirestoreBatchWriter
import app.context.AppContext
import app.feed.RemoteUser
import app.feed.filterKey
import app.feed.sortKey
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import com.evrivia.domain.models.BoardReminder
import com.evrivia.domain.models.BoardType
import com.evrivia.domain.models.Reminder
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await
import logging.AppLogger
import sync.SyncQueue
import java.util.concurrent.CancellationException
import app.feed.currentUser as cachedUser

/**
 * The signed-in user's boards, logs and reminders in Firestore, under users/<userId>/. Every call
 * answers with a Result; only cancellation is thrown.
 */
class BoardRemoteStore(
    private val appContext: AppContext,
) : SyncQueue {

    @JvmField
    val client: FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * Another name for client; every query and batch below goes through this getter.
     */
    val db: FirebaseFirestore get() = client

    /** Board logs waiting for upload; BoardsFlowCollector flushes them once they settle. */
    val boardLogsStateFlow = MutableStateFlow<List<BoardLog>>(emptyList())

    /**
     * The same flow as boardLogsStateFlow, typed as a read-only list of Any?, so flush has to
     * filter the entries by type.
     */
    override val pending: StateFlow<List<Any?>> get() = boardLogsStateFlow

    /**
     * Construction launches one collector in appContext's scope, built around this store; each
     * store instance starts its own collector over its own queue.
     */
    init {
        // The queue's collector uploads it in the store's scope for as long as that scope lives.
        appContext.launch { with(BoardsFlowCollector(this@BoardRemoteStore)) { invoke() } }
    }

    /** Built from the keys AuthHelper.applyUser sets, and kept until they change. */
    val currentUser: RemoteUser?
        get() = cachedUser ?: sortKey?.let { RemoteUser(it, filterKey) }?.also { cachedUser = it }

    /**
     * Runs block with the current user's id and wraps the outcome. With no user, block is not run
     * and the result is a failure. A returned value becomes a success, and anything thrown except
     * cancellation becomes a failure. Example: with no cached user and no sortKey, getBoards
     * returns failure("User is not set") without touching Firestore.
     */
    private suspend fun <T> withUser(block: suspend (userId: String) -> T): Result<T> {
        val userId = currentUser?.userId ?: return Result.failure(Exception("User is not set"))
        return try {
            Result.success(block(userId))
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine stops, rather than treating cancellation as an
            // ordinary failure; on the JVM, coroutine cancellation uses this exception type.
            throw e
        } catch (e: Throwable) {
            // Throwable, not only Exception, so Errors come back as failures too, along with the
            // converters' cast exceptions.
            Result.failure(e)
        }
    }

    /**
     * One get over the whole boards collection; each document goes through toBoard, and one
     * malformed document fails the entire call.
     */
    @JvmName("getBoards")
    suspend fun getBoards(): Result<List<Board>> = withUser { userId ->
        db.collection("users/$userId/boards").get().await().map { toBoard(it.data) }
    }

    /**
     * Same pattern as getBoards, over the logs collection with toBoardLog.
     */
    @JvmName("getLogs")
    suspend fun getLogs(): Result<List<BoardLog>> = withUser { userId ->
        db.collection("users/$userId/logs").get().await().map { toBoardLog(it.data) }
    }

    /**
     * Same pattern as getBoards, over the reminders collection with toReminder.
     */
    @JvmName("getReminders")
    suspend fun getReminders(): Result<List<Reminder>> = withUser { userId ->
        db.collection("users/$userId/reminders").get().await().map { toReminder(it.data) }
    }

    /**
     * Writes the board as the document named by its id. Without merge, set replaces the whole
     * stored document with boardToMap's fields.
     */
    @JvmName("upsertBoard")
    suspend fun upsertBoard(board: Board): Result<Unit> = withUser { userId ->
        db.collection("users/$userId/boards").document(board.id).set(board.boardToMap()).await()
        // Makes the lambda return Unit, so the result is Result<Unit> rather than the await's
        // value.
        Unit
    }

    /** Writes the boards in batches. */
    @JvmName("upsertLogs")
    suspend fun upsertLogs(boards: List<Board>): Result<Unit> = upsertBoardsBatch(this, boards)

    /**
     * Deletes the single log document named by the log's id.
     */
    @JvmName("deleteLog")
    suspend fun deleteLog(boardLog: BoardLog): Result<Unit> = withUser { userId ->
        db.collection("users/$userId/logs").document(boardLog.id).delete().await()
        Unit
    }

    /** Deletes the boards and every log of theirs. */
    @JvmName("deleteLogsForBoards")
    suspend fun deleteLogsForBoards(boards: List<Board>): Result<Unit> = withUser { userId ->
        val boardIds: List<String> = boards.map { it.id }
        // Handles one board at a time: one query for its logs, then batched deletes. If a step
        // throws, boards already handled stay deleted, later ones are untouched, and the call
        // returns a failure.
        for (boardId in boardIds) {
            // Finds logs by their stored boardId field, so only log documents carrying that field
            // are deleted.
            val logs = db.collection("users/$userId/logs").whereEqualTo("boardId", boardId).get().await().documents
            // The board's own document goes last, so it is deleted in the final chunk, after all
            // earlier chunks of its logs have committed. Example: 1,200 logs give 1,201 refs,
            // split into chunks of 500, 500 and 201.
            val refs = logs.map { it.reference } + db.collection("users/$userId/boards").document(boardId)
            for (chunk in refs.chunked(MAX_BATCH_WRITES)) {
                // Each chunk commits atomically, and it is awaited before the next chunk starts,
                // so the commits happen in order.
                db.runBatch { batch -> chunk.forEach { batch.delete(it) } }.await()
            }
        }
    }

    /** Uploads queued board logs, in batches. A failure is logged and the logs are not retried. */
    override suspend fun flush(list: List<Any?>) {
        // Keeps only BoardLog entries; any other item in the pending list is not uploaded.
        val logs = list.filterIsInstance<BoardLog>()
        // With no user, withUser fails before any write, and that failure is logged the same way
        // as an upload error.
        withUser { userId ->
            for (chunk in logs.chunked(MAX_BATCH_WRITES)) {
                // Each chunk is one atomic batch built by FirestoreBatchWriter. A throwing chunk
                // ends the loop, and earlier chunks stay written. Example: 1,001 logs make batches
                // of 500, 500 and 1.
                db.runBatch(FirestoreBatchWriter(chunk, userId, this)).await()
            }
        }.exceptionOrNull()?.let {
            AppLogger.logger.error("failed to upload ${logs.size} board logs", it)
        }
    }

    companion object {
        /** Firestore takes at most 500 writes in one batch. */
        const val MAX_BATCH_WRITES = 500

        /**
         * Uses the store's private withUser, so it gets the same user check and error wrapping as
         * the instance methods. Boards are committed in chunks of MAX_BATCH_WRITES, each awaited
         * before the next.
         */
        @JvmName("upsertBoardsBatch")
        @JvmStatic
        suspend fun upsertBoardsBatch(store: BoardRemoteStore, boards: List<Board>): Result<Unit> =
            store.withUser { userId ->
                for (chunk in boards.chunked(MAX_BATCH_WRITES)) {
                    store.db.runBatch(FirestoreBatchWriter(chunk, store, userId)).await()
                }
            }

        /**
         * The casts for id, color, createdDate and changedDate throw when a field is missing or
         * mistyped. Other fields fall back to defaults: empty strings, minLogQuantity 1, order 1,
         * not archived, HABIT type and no reminders. Numbers are read as Number because Firestore
         * returns integers as Long and decimals as Double. For example, a stored color comes back
         * as a Long and toInt() narrows it.
         */
        private fun toBoard(data: Map<String, Any?>): Board = Board(
            id = data["id"] as String,
            userId = data["userId"] as? String ?: "",
            name = data["name"] as? String ?: "",
            description = data["description"] as? String ?: "",
            color = (data["color"] as Number).toInt(),
            unit = data["unit"] as? String ?: "",
            minLogQuantity = (data["minLogQuantity"] as? Number)?.toFloat() ?: 1f,
            archived = data["archived"] as? Boolean ?: false,
            order = (data["order"] as? Number)?.toInt() ?: 1,
            createdDate = (data["createdDate"] as Number).toLong(),
            boardType = (data["boardType"] as? String)?.let { BoardType.findByNameIgnoreCase(it) } ?: BoardType.HABIT,
            reminders = (data["reminders"] as? List<*>).orEmpty().map { toBoardReminder(it as Map<*, *>) },
            changedDate = (data["changedDate"] as Number).toLong(),
        )

        /**
         * Every stored reminder becomes a Daily reminder. id, active and time are required, the
         * two texts default to empty, and type defaults to Daily.TYPE.
         */
        private fun toBoardReminder(data: Map<*, *>): BoardReminder = BoardReminder.Daily(
            _id = data["id"] as String,
            _active = data["active"] as Boolean,
            _notificationTitle = data["notificationTitle"] as? String ?: "",
            _notificationDescription = data["notificationDescription"] as? String ?: "",
            _time = (data["time"] as Number).toLong(),
            type = data["type"] as? String ?: BoardReminder.Daily.TYPE,
        )

        /**
         * Every field except comment is required. The comment cast to String? gives null for a
         * missing comment but throws for a non-string one.
         */
        private fun toBoardLog(data: Map<String, Any?>): BoardLog = BoardLog(
            id = data["id"] as String,
            boardId = data["boardId"] as String,
            quantity = (data["quantity"] as Number).toFloat(),
            timestamp = (data["timestamp"] as Number).toLong(),
            comment = data["comment"] as String?,
            changedDate = (data["changedDate"] as Number).toLong(),
        )

        /**
         * time and changedDate are required; a missing id becomes an empty string and a missing
         * enabled flag becomes false.
         */
        private fun toReminder(data: Map<String, Any?>): Reminder = Reminder(
            id = data["id"] as? String ?: "",
            time = (data["time"] as Number).toLong(),
            enabled = data["enabled"] as? Boolean ?: false,
            changedDate = (data["changedDate"] as Number).toLong(),
        )
    }
}
