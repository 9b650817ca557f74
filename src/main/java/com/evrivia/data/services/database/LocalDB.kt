/*
 * Holds the whole local dataset as one Moshi-serializable snapshot: boards, their logs, quabeVik
 * stats, NFC cards and general reminders, tagged with a schema version. updateFieldsChangeDate
 * returns a copy in which boards, logs, quabeVik entries and both general reminders carry a fresh
 * changedDate. Private overloads rebuild each item field by field to do this, while nfcCards and
 * version pass through unchanged.
 */
package com.evrivia.data.services.database

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import com.evrivia.domain.models.BoardStat
import com.evrivia.domain.models.GeneralReminders
import com.evrivia.domain.models.NfcCard
import com.evrivia.domain.models.Reminder

@Keep
@JsonClass(generateAdapter = true)
data class LocalDB(

    val version: Int = CURRENT_DB_VERSION,

    val boards: List<Board> = listOf(),

    val boardLogs: List<BoardLog> = listOf(),

    val quabeVik: List<BoardStat> = listOf(),

    val nfcCards: List<NfcCard> = listOf(),

    val reminders: GeneralReminders = GeneralReminders(),
) {
    companion object {

        /**
         * Default for version, so a newly built snapshot is stamped with the current schema
         * number.
         */
        const val CURRENT_DB_VERSION = 8

        /**
         * Matches the property name version, which Moshi uses as the JSON key by default.
         */
        const val COL_VERSION_NAME = "version"
    }

    /**
     * Update every item's change date to the current date
     */
    fun updateFieldsChangeDate(): LocalDB {

        // No changedDate is passed here, so each item reads the clock on its own, and stamps may
        // differ by a few milliseconds across items.
        return copy(
            boards = boards.map { updateChangeDate(it) },
            boardLogs = boardLogs.map { updateChangeDate(it) },
            quabeVik = quabeVik.map { updateChangeDate(it) },
            reminders = updateChangeDate(reminders),
        )
    }

    /**
     * Every Board field except changedDate is copied from the input; a Board field not listed here
     * would get its constructor default instead.
     */
    private fun updateChangeDate(board: Board, changedDate: Long = System.currentTimeMillis()): Board {
        return Board(
            id = board.id,
            userId = board.userId,
            name = board.name,
            description = board.description,
            color = board.color,
            unit = board.unit,
            minLogQuantity = board.minLogQuantity,
            archived = board.archived,
            order = board.order,
            createdDate = board.createdDate,
            boardType = board.boardType,
            reminders = board.reminders,
            changedDate = changedDate
        )
    }

    private fun updateChangeDate(boardLog: BoardLog, changedDate: Long = System.currentTimeMillis()): BoardLog {
        return BoardLog(
            id = boardLog.id,
            boardId = boardLog.boardId,
            quantity = boardLog.quantity,
            timestamp = boardLog.timestamp,
            comment = boardLog.comment,
            changedDate = changedDate
        )
    }

    private fun updateChangeDate(boardStat: BoardStat, changedDate: Long = System.currentTimeMillis()): BoardStat {
        return BoardStat(
            type = boardStat.type,
            boardIds = boardStat.boardIds,
            changedDate = changedDate
        )
    }

    /**
     * Reads the clock once and passes that value to both reminders, so wakeup and sleep get
     * identical stamps.
     */
    private fun updateChangeDate(reminders: GeneralReminders, changedDate: Long = System.currentTimeMillis()): GeneralReminders {
        return GeneralReminders(
            wakeupReminder = updateChangeDate(reminders.wakeupReminder, changedDate),
            sleepReminder = updateChangeDate(reminders.sleepReminder, changedDate),
        )
    }

    private fun updateChangeDate(reminder: Reminder, changedDate: Long = System.currentTimeMillis()): Reminder {
        return Reminder(
            id = reminder.id,
            time = reminder.time,
            enabled = reminder.enabled,
            changedDate = changedDate,
        )
    }
}
