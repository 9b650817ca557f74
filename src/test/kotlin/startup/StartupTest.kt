/*
 * Robolectric tests of the app's start-up. The first test runs StartupInitializer on its own
 * thread while the test thread drains the main looper. It then checks that an anonymous user is
 * applied to the cloud store and that one "Loading" analytics event carries numeric timings. The
 * second test checks that a start-up cancelled part way is not marked as done and runs again. The
 * third test launches MainActivity for a signed-in user. It counts the reminders armed and the
 * sync states emitted, then checks the board in Firestore.
 */
package startup

import analytics.TrackerGroup
import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.util.Base64
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.sync.state.SyncState
import app.sync2.SyncManager
import com.evrivia.habittracker.mainActivity.MainActivity
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.junit.rules.RuleChain
import reminders.ReminderScheduler
import app.analytics.AnalyticsRouter
import app.config3.StateHolder
import app.context.AppContext
import app.di.Syringe
import app.preferences.AppPreferences
import app.storage.DataStore
import com.evrivia.data.services.database.LocalDB
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardReminder
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.startUpEnded
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import db.BoardRemoteStore
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logging.AnalyticsLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    /**
     * Debug messages from the logger added in start(); the start-up thread appends and the test
     * thread reads, so both sides lock on the list.
     */
    private val events = mutableListOf<String>()

    /** Runs the app's start-up work off the main thread, as MainActivity does, until it ends. */
    private fun start() {
        val group = Syringe.get<TrackerGroup>()
        // Appends a router to the trackers already registered rather than replacing them, so only
        // the debug messages are captured here.
        group.trackers = arrayOf(*group.trackers, AnalyticsRouter(object : AnalyticsLogger {
            override fun d(message: String, throwable: Throwable?) { synchronized(events) { events += message } }
            override fun i(message: String, throwable: Throwable?) {}
            override fun w(message: String, throwable: Throwable?) {}
            override fun e(message: String, throwable: Throwable?) {}
        }))
        val done = AtomicBoolean()
        // Start-up blocks a separate thread, which leaves the test thread free to idle the main
        // looper; Robolectric's paused main looper runs posted work only when idled.
        thread { runBlocking { Syringe.get<StartupInitializer>().initialize() }; done.set(true) }
        waitFor { done.get() }
    }

    /**
     * Polls for up to 30 s, draining the main looper every 10 ms; the final assertion fails the
     * test if the condition never became true.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun freshStartAppliesAGuestToTheCloudStoreAndReportsTheLoadTimings() {
        start()

        val user = FirebaseAuth.getInstance().currentUser!!
        assertTrue(user.isAnonymous)
        // A fresh BoardRemoteStore reports the Firebase guest's uid as its user, so start-up
        // applied the guest to the cloud store.
        assertEquals(user.uid, BoardRemoteStore(AppContext(Dispatchers.Unconfined)).currentUser?.userId)
        assertNotNull(Syringe.get<StateHolder>().source.prefs)
        // single fails unless exactly one "Loading" event was logged.
        val loading = synchronized(events) { events.single { "name=Loading" in it } }
        // Each timing must be followed by at least one digit; the event text is the failure
        // message.
        assertTrue(loading, Regex("configInitializationTime=\\d").containsMatchIn(loading) && Regex("authUserTime=\\d").containsMatchIn(loading))
    }

    @Test
    fun aStartUpCancelledPartWayRunsAgainOnTheNextStart() = runBlocking {
        var loads = 0
        // The first load suspends until cancelled; the second returns at once, so loads ends at 2.
        val initializer = StartupInitializer(listOf("load" to suspend { loads++; if (loads == 1) awaitCancellation() }))
        val closedDuringSplash = launch { initializer.initialize() }
        // Lets the launched start-up begin and reach awaitCancellation before it is cancelled.
        yield()
        closedDuringSplash.cancelAndJoin()
        // A cancelled run must not count as initialised, which is why the second initialize() runs
        // the load again.
        assertFalse(initializer.isInitialized)
        initializer.initialize()
        assertTrue(initializer.isInitialized)
        assertEquals(2, loads)
    }

    @Test
    fun signedInStartArmsTheActiveReminderOnceAndRunsTheOverdueSyncOnce() {
        // A token whose middle part carries the e-mail and name claims, URL-safe base64 without
        // padding, like the one ShadowGoogleCredentialManager builds.
        val payload = Base64.encodeToString("""{"email":"ada@example.com","name":"Ada"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("h.$payload.s", null))
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        Syringe.get<DataStore>().apply {
            setUser(uid)
            // Both reminders are due an hour ahead (3,600,000 ms) and differ only in their second
            // argument, true for r1; only r1 is expected to be armed.
            val reminders = listOf(BoardReminder.Daily("r1", true, "Read", "", System.currentTimeMillis() + 3_600_000), BoardReminder.Daily("r2", false, "Read", "", System.currentTimeMillis() + 3_600_000))
            save(LocalDB(boards = listOf(Board("b1", name = "Read", changedDate = 100, reminders = reminders)))).getOrThrow()
        }
        // Default for upload_to_firestore, so the sync started at launch uploads the board.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("upload_to_firestore" to true))
        // Onboarded, so start-up opens Home: onboarding's card loop outlives its screen and would
        // write Compose state after the test, when Robolectric drops the main looper's messages.
        Syringe.get<AppPreferences>().onboardingVersion = 1
        // What start-up arms and how often it starts the sync (never synced before, so it is due).
        val armed = Collections.synchronizedList(mutableListOf<String>())
        val scheduler = Syringe.get<ReminderScheduler>()
        // Replaces the container's scheduler with a delegating wrapper before launch, so each
        // schedule call start-up makes is recorded and then forwarded to the real scheduler.
        Syringe.container.instances[ReminderScheduler::class] = object : ReminderScheduler by scheduler {
            override fun schedule(reminder: BoardReminder, boardId: String) = scheduler.schedule(reminder, boardId).also { armed += reminder.id }
        }
        val states = Collections.synchronizedList(mutableListOf<SyncState>())
        val sync = Syringe.get<SyncManager>()
        // UNDISPATCHED starts the collector on this thread at once, so it is collecting before the
        // activity launches and start-up emits states.
        val watch = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) { sync.syncStateEvents.collect { states += it } }

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // Start-up has ended once the splash lets the first frame be drawn; then the sync ends.
            compose.waitUntil(30_000) { startUpEnded(scenario) && SyncState.Finished in states }
            compose.waitForIdle()
        }
        // Stops the collector, which otherwise runs on in its own IO scope after the test.
        watch.cancel()

        // r1 is armed exactly once through the scheduler, and the alarm manager holds one alarm,
        // whose alarmID is r1.
        assertEquals(listOf("r1"), armed)
        assertEquals(listOf("r1"), shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java)).scheduledAlarms.map { shadowOf(it.operation).savedIntent.getStringExtra("alarmID") })
        // One Syncing state means the overdue sync was started once.
        assertEquals(1, states.count { it == SyncState.Syncing })
        // The board reached the signed-in user's cloud collection.
        assertEquals(listOf("b1"), FirebaseFirestore.getInstance().collection("users/$uid/boards").get().result.documents.map { it.id })
    }
}
