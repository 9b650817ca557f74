/*
 * Keeps a user's boards, board logs, NFC cards and sleep reminder in store.localDb, and serves
 * them through the five source interfaces it implements. Reads filter the current localDb. Card
 * and log writes build a changed list, assign a new localDb copy, then call touchTimestamp and
 * persist, while board writes go through store.upsertBoard. loadUserData, sync and importFromUri
 * replace localDb whole from store.dataSource, and setUser points that data source and the
 * app.feed session keys at one user.
 */
package app.habit.repo

import android.net.Uri
import app.board.actions3.BoardRepository
import app.context.AppContext
import app.defaults.IdentifiedItem
import app.defaults.ToneSpec
import app.feed.currentUser
import app.feed.filterKey
import app.feed.sortKey
import app.domain.repository.BoardLogSource
import app.domain.repository.BoardSource
import app.domain.repository.CardSource
import app.domain.repository.StatsSource
import app.domain.repository.UserDataSource
import errors.ErrorLogger
import app.event.UiNfcCard
import logging.AppLogger
import app.storage.LocalDataRepository
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import com.evrivia.domain.models.BoardStat
import com.evrivia.domain.models.BoardStatType
import com.evrivia.domain.models.NfcCard
import com.evrivia.domain.models.Reminder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HabitRepository(
    val scope: AppContext,
    val store: LocalDataRepository,
    val service: BoardRepository,
    private val dispatcher: ErrorLogger,
) : BoardSource, BoardLogSource, CardSource, StatsSource, UserDataSource {
    /**
     * Off by default. When true, saveBoard, saveBoards and saveBoardLog launch a coroutine on
     * scope for dispatcher.log and go on without waiting for it.
     */
    var loggingEnabled: Boolean = false

    /**
     * Read from the stored reminder once, when the repository is built. Only update changes it
     * afterwards, so a reload or import of localDb does not reach reminderFlow.
     */
    private val sleepReminder = MutableStateFlow(store.localDb.reminders.sleepReminder)

    /** The daily (sleep) reminder as last stored through [update]. */
    val reminderFlow: StateFlow<Reminder> = sleepReminder

    /**
     * Stores [reminder] as the daily reminder of the local database, then touches the timestamp
     * and persists.
     */
    suspend fun update(reminder: Reminder): Result<Unit> = runCatching {
        // The flow is set last, so if touchTimestamp or persist throws, runCatching returns the
        // failure and reminderFlow keeps the old reminder while localDb already holds the new one.
        store.localDb = store.localDb.copy(reminders = store.localDb.reminders.copy(sleepReminder = reminder))
        store.touchTimestamp()
        store.persist()
        sleepReminder.value = reminder
    }

    /**
     * Gives one stat per BoardStatType entry, in declaration order, each with an empty set; no
     * stored data is read.
     */
    override fun getQuabeVik(): List<BoardStat> {
        return BoardStatType.entries.map { type ->
            BoardStat(type, emptySet())
        }
    }

    /**
     * Makes a new ArrayList on each call, so callers can change it without touching localDb.
     * Active and archived boards split the stored list by the archived flag and keep its order.
     */
    override fun getActiveBoards(): ArrayList<Board> {
        return ArrayList(store.localDb.boards.filter { !it.archived })
    }

    override fun getArchivedBoards(): ArrayList<Board> {
        return ArrayList(store.localDb.boards.filter { it.archived })
    }

    /** The boards that Home keeps from view; this version hides none. */
    fun getHiddenHabits(): List<Board> = emptyList()

    /**
     * Ids match ignoring case here and in getBoardLogs, but exactly in the card lookups and in
     * saveBoardLog's board check. So "ABC" finds board "abc" here, while a log with boardId "ABC"
     * is refused there.
     */
    override fun getBoardById(boardId: String): Board? {
        return store.localDb.boards.firstOrNull { it.id.equals(boardId, ignoreCase = true) }
    }

    override fun getBoardLogs(boardId: String): List<BoardLog> {
        return store.localDb.boardLogs.filter { it.boardId.equals(boardId, ignoreCase = true) }
    }

    override fun getCardById(id: String): UiNfcCard? {
        // The id map is rebuilt from all boards on each lookup. Null comes back when no card has
        // the id or when its board is gone.
        return store.localDb.nfcCards.firstOrNull { it.id == id }?.let {
            toCardModel(it, store.localDb.boards.associateBy { it.id })
        }
    }

    private fun toCardModel(
        card: NfcCard,
        boardsById: Map<String, Board>
    ): UiNfcCard? {
        val board = boardsById[card.boardId]
        if (board == null) return null
        return UiNfcCard(
            id = card.id,
            name = card.name,
            board = board,
            logQuantity = card.logQuantity,
            isEnabled = card.isEnabled,
            createdDate = card.createdDate
        )
    }

    override fun saveBoard(board: Board) {
        // The log coroutine is launched before the write and does not depend on it. This method
        // calls neither touchTimestamp nor persist itself.
        if (loggingEnabled) scope.launch {
            dispatcher.log(board)
        }
        store.upsertBoard(board)
    }

    /** Stores [board] in place of the board with its id, or as a new board; a failed save is returned. */
    suspend fun upsertBoard(board: Board): Result<Unit> = runCatching { saveBoard(board) }

    override fun saveBoards(boards: ArrayList<Board>): Result<Unit> {
        if (loggingEnabled) scope.launch {
            dispatcher.log(boards)
        }
        // Boards are upserted one by one and success is always returned. An exception from
        // store.upsertBoard propagates instead of becoming a failure, and the boards written
        // before it stay written.
        boards.forEach { store.upsertBoard(it) }
        return Result.success(Unit)
    }

    override fun saveCard(card: NfcCard) {
        // The first card with the same id is replaced in place, otherwise the card is appended.
        // With [a, b], saving b' gives [a, b'] and saving c gives [a, b, c]. No board check is
        // made here.
        val index = store.localDb.nfcCards.indexOfFirst { it.id == card.id }
        val nfcCards = store.localDb.nfcCards.toMutableList()
        if (index == -1) {
            nfcCards.add(card)
        } else {
            nfcCards[index] = card
        }
        store.localDb = store.localDb.copy(nfcCards = nfcCards.toList())
        store.touchTimestamp()
        store.persist()
    }

    override fun deleteCard(card: NfcCard): Result<Unit> {
        // Only the id is compared, and only the first match is removed.
        val index = store.localDb.nfcCards.indexOfFirst { it.id == card.id }
        if (index == -1) {
            return Result.failure(Exception("Card does not exist"))
        }
        val nfcCards = store.localDb.nfcCards.toMutableList()
        nfcCards.removeAt(index)
        store.localDb = store.localDb.copy(nfcCards = nfcCards.toList())
        store.touchTimestamp()
        store.persist()
        return Result.success(Unit)
    }

    override fun saveBoardLog(log: BoardLog): Result<Unit> {
        // The log is handed to dispatcher before the board check, so a refused log is still
        // logged.
        if (loggingEnabled) scope.launch {
            dispatcher.log(log)
        }
        val boardExists = store.localDb.boards.any { it.id == log.boardId }
        if (!boardExists)
            return Result.failure(Exception("Habit does not exist"))
        val index = store.localDb.boardLogs.indexOfFirst { it.id == log.id }
        val boardLogs = store.localDb.boardLogs.toMutableList()
        if (index == -1) {
            boardLogs.add(log)
        } else {
            boardLogs[index] = log
        }
        store.localDb = store.localDb.copy(boardLogs = boardLogs)
        store.touchTimestamp()
        store.persist()
        return Result.success(Unit)
    }

    override fun deleteBoardLog(log: BoardLog): Result<Unit> {
        val index = store.localDb.boardLogs.indexOfFirst { it.id == log.id }
        // A missing id becomes a failure, and nothing is saved or emitted.
        if (index == -1) {
            return Result.failure(Exception("log habit does not exist"))
        }
        val boardLogs = store.localDb.boardLogs.toMutableList()
        boardLogs.removeAt(index)
        store.localDb = store.localDb.copy(boardLogs = boardLogs)
        store.touchTimestamp()
        store.persist()
        return Result.success(Unit)
    }

    /** Emits the time of every change to the stored data. */
    override val boardsChanges: Flow<Long>
        get() = store.lastUpdatedFlow

    override suspend fun loadUserData(): Result<Unit> {
        AppLogger.d("HabitRepo: loading user data")
        // A failure from loadOrCreate is returned as it is, and localDb is left unchanged.
        val result = store.dataSource.loadOrCreate()
        result.exceptionOrNull()?.let { return Result.failure(it) }
        // On success localDb is replaced whole. The timestamp is touched, but nothing is
        // persisted.
        store.localDb = result.getOrThrow()
        AppLogger.d("loaded data, boards==" + store.localDb.boards.size)
        store.touchTimestamp()
        return Result.success(Unit)
    }

    /** Addresses the boards as [user]'s: the user's own data file and the session keys that sign-in sets. */
    fun setUser(user: ToneSpec) {
        store.dataSource.setUser(user.id)
        // Null unless user is an IdentifiedItem, whose title is used as the e-mail.
        val email = (user as? IdentifiedItem)?.title
        // A changed id or e-mail clears the cached remote user; the remote store builds it again.
        if (sortKey != user.id || filterKey != email) currentUser = null
        // The keys are written after the comparison, so it sees the previous user. Calling setUser
        // twice with the same user does not clear currentUser.
        sortKey = user.id
        filterKey = email
    }

    /** The local store of boards, logs and cards. */
    val localDataSource: LocalDataRepository get() = store

    /** Sync is on while a user the remote store can address is set. */
    val syncEnabled: Boolean get() = sortKey != null

    /** Deletes [boards] and their logs from the remote store. */
    suspend fun deleteRemoteBoards(boards: List<Board>): Result<Unit> = service.deleteBoards(boards)

    /** Reloads the stored boards, logs and cards. */
    suspend fun sync(): Result<Unit> = loadUserData()

    override suspend fun importFromUri(uri: Uri): Result<Unit> {
        // Failures are handled as in loadUserData. On success the imported data passes through
        // updateFieldsChangeDate and is persisted before the timestamp is touched, which is the
        // reverse of the other writes.
        val importResult = store.dataSource.importFrom(uri)
        importResult.exceptionOrNull()?.let { return Result.failure(it) }
        store.localDb = importResult.getOrThrow()
        store.localDb = store.localDb.updateFieldsChangeDate()
        store.persist()
        store.touchTimestamp()
        return Result.success(Unit)
    }
}
