/*
 * Runs the sync manager against a local JSON store, app preferences and a remote board store and
 * repository, and records every sync state it emits. Each test signs in a user, seeds local and
 * remote data, calls sync, then waits on the collected states because the manager works on the IO
 * dispatcher. The first test checks the merge, where the copy with the later changedDate wins and
 * items on one side only are kept; the second checks that an id-only account or a cleared upload
 * flag is ignored without touching data or the last sync time.
 */
package app.sync2

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import analytics.TrackerGroup
import app.analytics.AnalyticsRouter
import app.auth.AuthProvider
import app.auth.MixpanelFieldHolder
import app.board.actions3.BoardRepository
import app.config3.RemoteConfigProvider
import app.context.AppContext
import app.defaults.IdentifiedItem
import app.defaults.ToneSpec
import app.defaults.UserIdentity
import errors.ErrorLogger
import app.feed.currentUser
import app.feed.filterKey
import app.feed.sortKey
import app.preferences.AppPreferences
import app.storage.LocalDataRepository
import app.storage.LocalDataStore
import app.sync.state.SyncState
import com.evrivia.data.services.database.LocalDB
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import com.evrivia.domain.models.BoardTypeJsonAdapter
import com.evrivia.domain.models.DomainAdapterFactory
import com.evrivia.domain.models.HabitStatTypeJsonAdapter
import com.evrivia.domain.models.SubscriptionTierJsonAdapter
import com.squareup.moshi.Moshi
import db.BoardRemoteStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.Settings
import storage.file.FileSource
import storage.file.FileSource2
import syrodor.HabitPrefs
import java.io.File
import java.util.Collections
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncManagerTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val moshi = Moshi.Builder().add(SubscriptionTierJsonAdapter()).add(HabitStatTypeJsonAdapter())
        .add(BoardTypeJsonAdapter()).add(DomainAdapterFactory.instance).build()
    /**
     * Local data lives in data.json in the app's files directory; the Moshi built above, carrying
     * the domain adapters, is handed to Settings for the JSON.
     */
    private val local = LocalDataRepository(
        LocalDataStore(context.filesDir.absolutePath, FileSource2(Settings(moshi)), FileSource(File(context.filesDir, "data.json").absolutePath, context.contentResolver))
    )
    private val prefs = HabitPrefs(context)
    private val preferences = AppPreferences(AppContext(Dispatchers.Unconfined), prefs, 0L)
    private val store = BoardRemoteStore(AppContext(Dispatchers.Unconfined))
    private val remote = BoardRepository(AppContext(Dispatchers.Unconfined), store, TrackerGroup())
    private var user: ToneSpec? = null
    /**
     * The manager runs on the IO dispatcher with a SupervisorJob, so its work happens on
     * background threads and the tests must poll for its states.
     */
    private val manager = SyncManager(
        AppContext(Dispatchers.IO + SupervisorJob()),
        RemoteConfigProvider(MixpanelFieldHolder(1) { prefs }, MixpanelFieldHolder(2) { prefs }),
        object : AuthProvider {
            override fun getUser() = user
            override suspend fun guestSignUp(): Result<ToneSpec> = Result.failure(UnsupportedOperationException())
        },
        preferences, local, remote, ErrorLogger(AnalyticsRouter(arrayOf()), AppLogger.logger),
    )
    /**
     * Synchronized because states are appended from the collector while the test thread reads
     * them.
     */
    private val states = Collections.synchronizedList(mutableListOf<SyncState>())

    init {
        // Launched on Unconfined, the collector starts inline here, before any test calls sync.
        CoroutineScope(Dispatchers.Unconfined).launch { manager.syncStateEvents.collect { states += it } }
    }

    /**
     * Polls every 20 ms for up to 10 seconds until the list holds expectedStates entries, a count
     * over the whole test, then runs pending main-looper tasks; a timeout does not fail here, the
     * assertions that follow do.
     */
    private fun sync(expectedStates: Int) {
        manager.syncLocalWithRemote()
        val end = System.currentTimeMillis() + 10_000
        while (states.size < expectedStates && System.currentTimeMillis() < end) Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signIn(account: (String) -> ToneSpec) {
        // A fresh random uid per sign-in, written to the top-level sortKey with filterKey and
        // currentUser reset before the new account is set.
        val uid = UUID.randomUUID().toString()
        sortKey = uid
        filterKey = null
        currentUser = null
        user = account(uid)
    }

    @Test
    fun signedInSyncKeepsTheNewestCopyOfEachItemAndUploadsWhatRemoteLacks() = runBlocking {
        signIn { IdentifiedItem(it, "Ada", "ada@example.com") }
        prefs.saveValue(true, "upload_to_firestore")
        remote.upsertBoards(listOf(Board("a", name = "remote a", changedDate = 200), Board("b", name = "remote b", changedDate = 100), Board("d", name = "remote d", changedDate = 100)))
        store.flush(listOf(BoardLog("l2", "b", quantity = 2f, changedDate = 100), BoardLog("l3", "d", changedDate = 100)))
        val l1 = BoardLog("l1", "c", changedDate = 100)
        local.localDb = LocalDB(
            boards = listOf(Board("a", name = "local a", changedDate = 100), Board("b", name = "local b", changedDate = 300), Board("c", name = "local c", changedDate = 50)),
            boardLogs = listOf(l1, BoardLog("l2", "b", quantity = 5f, changedDate = 300)),
        )

        // Board a: remote 200 beats local 100; b: local 300 beats remote 100; c is only local, d
        // only remote. Log l2 keeps the local quantity 5, since 300 beats 100.
        sync(expectedStates = 2)

        assertEquals(setOf(SyncState.Syncing, SyncState.Finished), states.toSet())
        assertEquals(mapOf("a" to "remote a", "b" to "local b", "c" to "local c", "d" to "remote d"), local.localDb.boards.associate { it.id to it.name })
        assertEquals(mapOf("l1" to 0f, "l2" to 5f, "l3" to 0f), local.localDb.boardLogs.associate { it.id to it.quantity })
        // what remote lacked or holds older goes up: boards b and c now, logs l1 and l2 through the debounced upload queue
        assertEquals(setOf("remote a", "local b", "local c", "remote d"), remote.fetchBoards().getOrThrow().map { it.name }.toSet())
        assertEquals(listOf("l1" to 0f, "l2" to 5f), store.boardLogsStateFlow.value.map { it.id to it.quantity })
        assertEquals(local.localDb.reminders.sleepReminder, remote.getReminders().getOrThrow().single())
        // The merged data was also written to disk, and the last sync time recorded.
        assertEquals(local.localDb, local.dataSource.loadOrCreate().getOrThrow())
        assertTrue(preferences.lastSyncTime > 0L)
    }

    @Test
    fun guestsAndDisabledUploadsAreNotSynced() = runBlocking {
        prefs.saveValue(true, "upload_to_firestore")
        // An account built from only a uid is ignored even with uploads enabled.
        signIn { UserIdentity(it) }
        remote.upsertBoard(Board("r", name = "remote only")).getOrThrow()
        sync(expectedStates = 1)
        prefs.saveValue(false, "upload_to_firestore")
        signIn { IdentifiedItem(it, "Ada", "ada@example.com") }
        sync(expectedStates = 2)

        // Both runs emit Ignored only: the remote-only board never reaches local data and no sync
        // time is stored.
        assertEquals(listOf(SyncState.Ignored, SyncState.Ignored), states.toList())
        assertEquals(emptyList<Board>(), local.localDb.boards)
        assertEquals(0L, preferences.lastSyncTime)
    }
}
