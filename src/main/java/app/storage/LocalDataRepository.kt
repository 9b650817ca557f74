/*
 * Keeps the whole LocalDB in memory, writes it through a DataStore, and publishes a millisecond
 * timestamp on lastUpdatedFlow when observers should reload. upsertBoard replaces the board whose
 * id matches case-insensitively, or appends a new one. When a board's archived state flips, it
 * also updates the enabled flag of that board's NFC cards, then stamps the time and saves. The
 * database setter only swaps the in-memory value, so callers follow it with save and
 * notifyChanged.
 */
package app.storage

import com.evrivia.data.services.database.LocalDB
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.NfcCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import logging.AppLogger

class LocalDataRepository(
    val dataSource: DataStore
) {
    var localDb = LocalDB()
    private val dataFlow = MutableStateFlow<Long?>(value = null)
    /**
     * The initial null is filtered out, so collectors receive nothing until the first
     * touchTimestamp.
     */
    val lastUpdatedFlow = dataFlow.filterNotNull()
    private fun addRemoveOrArchiveHabit(
        habit: Board
    ) {
        val boardIndex = localDb.boards.indexOfFirst { it.id.equals(habit.id, ignoreCase = true) }
        val matchHabit = localDb.boards.getOrNull(boardIndex)
        AppLogger.logger.info("before insert, boards size=${localDb.boards.size}")
        var updatedHabits = localDb.boards.toMutableList()
        var addRemoveOrArchiveStatsCardsList = localDb.nfcCards
        // An unknown id appends the board, and its cards are left as they were.
        if (matchHabit == null) {
            updatedHabits.add(habit)
        } else {
            updatedHabits[boardIndex] = habit
            //if habit archived field changed
            if (matchHabit.archived && !habit.archived) {
                addRemoveOrArchiveStatsCardsList =
                    copyNfcCards(localDb, habit, archived = true)
            }
            if (!matchHabit.archived && habit.archived) {
                addRemoveOrArchiveStatsCardsList =
                    copyNfcCards(localDb, habit, archived = false)
            }
        }
        // The copy replaces the snapshot in one step, so the board list and the card list change
        // together.
        localDb = localDb.copy(boards = updatedHabits, nfcCards = addRemoveOrArchiveStatsCardsList)
        AppLogger.logger.debug("habitIndex=$boardIndex, new db = ${localDb.boards}")
        touchTimestamp()
        persist()
    }

    /** The boards, logs and cards in memory; [save] writes them. */
    var database: LocalDB
        get() = localDb
        set(value) {
            localDb = value
        }

    fun save() = persist()

    /** Tells observers of [lastUpdatedFlow] that the data changed. */
    fun notifyChanged() = touchTimestamp()

    fun persist() {
        dataSource.save(localDb)
    }

    fun touchTimestamp() {
        val newTime = System.currentTimeMillis()
        // StateFlow skips a value equal to the current one, so two touches in the same millisecond
        // signal once.
        dataFlow.value = newTime
    }

    fun upsertBoard(habit: Board) {
        addRemoveOrArchiveHabit(
            habit = habit
        )
    }

    companion object {
        /**
         * Builds a new list in the original order. Cards whose boardId equals the board's id
         * exactly get isEnabled set to the flag, and the rest are kept as they are. E.g. cards for
         * boards A and B, with board A and false, disable only A's card.
         */
        fun copyNfcCards(
            localDB: LocalDB,
            boardId: Board,
            archived: Boolean
        ): ArrayList<NfcCard> {
            return localDB.nfcCards.mapTo(ArrayList(localDB.nfcCards.size)) { statsCard ->
                if (statsCard.boardId == boardId.id) {
                    statsCard.copy(
                        isEnabled = archived
                    )
                } else
                    statsCard
            }
        }
    }


}
