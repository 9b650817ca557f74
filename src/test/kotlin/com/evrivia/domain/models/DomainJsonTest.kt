/*
 * Checks the JSON form of the stored data through a Moshi built with the listed adapters and
 * factory. One test writes a full LocalDB and reads it back equal. It then reads a sparse
 * hand-written document to show defaults, case-insensitive enum names and the reminder fallback.
 * The other test shows each kind of malformed input being rejected with a Moshi exception instead
 * of yielding a partial object.
 */
package com.evrivia.domain.models

import com.evrivia.data.services.database.LocalDB
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class DomainJsonTest {
    // the adapters the app registers on its Moshi
    private val moshi = Moshi.Builder()
        .add(SubscriptionTierJsonAdapter())
        .add(HabitStatTypeJsonAdapter())
        .add(BoardTypeJsonAdapter())
        .add(DomainAdapterFactory.instance)
        .build()
    /**
     * dbAdapter reads and writes the whole LocalDB, so every nested model passes through the
     * adapters above.
     */
    private val dbAdapter = moshi.adapter(LocalDB::class.java)

    @Test
    fun boardWithLogsAndRemindersRoundTrips() {
        val reminder = BoardReminder.Daily("r1", true, "Drink", "A glass of water", 1_700_000_000_000L)
        val board = Board(id = "b1", name = "Water", unit = "glass", minLogQuantity = 0.5f, reminders = listOf(reminder))
        val db = LocalDB(
            boards = listOf(board),
            boardLogs = listOf(BoardLog(boardId = "b1", quantity = 2f, comment = "noon"), BoardLog(boardId = "b1")),
            quabeVik = listOf(BoardStat(BoardStatType.BEST_DAY, setOf("b1"))),
            nfcCards = listOf(NfcCard("c1", "Desk", "b1", 1f, true)),
        )
        val json = dbAdapter.toJson(db)
        // The JSON must spell the board type, stat type and reminder kind as habit, bestDay and
        // Daily. Passing json as the message prints the whole document when the check fails.
        assertTrue(json, json.contains("\"boardType\":\"habit\"") && json.contains("\"type\":\"bestDay\"") && json.contains("\"type\":\"Daily\""))
        // Equality after the round trip relies on the models comparing by value. The second
        // BoardLog, built with only boardId, checks that default values survive the round trip
        // too.
        assertEquals(db, dbAdapter.fromJson(json))

        // absent keys take the model defaults; names of enum values match ignoring case
        val sparse = dbAdapter.fromJson("""{"version":8,"boards":[{"id":"b2","boardType":"HABIT","reminders":[{"_id":"r","_active":false,"_notificationTitle":"t","_notificationDescription":"d","_time":0}]}]}""")!!
        assertEquals(LocalDB.CURRENT_DB_VERSION, sparse.version)
        assertEquals(BoardType.HABIT, sparse.boards.single().boardType)
        // The reminder in the document has no "type" key, yet it reads back as Daily, so a
        // reminder without a kind falls back to Daily.
        assertEquals(BoardReminder.Daily.TYPE, (sparse.boards.single().reminders.single() as BoardReminder.Daily).type)
        // The document has no top-level reminders, so they take the defaults of
        // GeneralReminders().
        assertEquals(GeneralReminders(), sparse.reminders)
    }

    @Test
    fun malformedDocumentsAreRejected() {
        val boardAdapter = moshi.adapter(Board::class.java)
        // explicit null for a non-null field
        assertThrows(JsonDataException::class.java) { boardAdapter.fromJson("""{"id":null}""") }
        // a required field missing
        assertThrows(JsonDataException::class.java) { moshi.adapter(NfcCard::class.java).fromJson("""{"id":"c","name":"n"}""") }
        // a reminder of an unknown kind
        assertThrows(JsonDataException::class.java) { boardAdapter.fromJson("""{"reminders":[{"type":"Weekly"}]}""") }
        // a value of the wrong JSON type
        assertThrows(JsonDataException::class.java) { dbAdapter.fromJson("""{"version":"eight"}""") }
        // not JSON at all
        assertThrows(JsonEncodingException::class.java) { dbAdapter.fromJson("""{"boards":[{"id":"b1",}""") }
    }
}
