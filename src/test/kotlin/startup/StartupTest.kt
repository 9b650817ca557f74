package startup

import analytics.TrackerGroup
import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.util.Base64
import app.analytics.AnalyticsRouter
import app.config3.StateHolder
import app.context.AppContext
import app.di.Syringe
import app.storage.DataStore
import com.evrivia.data.services.database.LocalDB
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardReminder
import com.evrivia.habittracker.StartupProviders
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @get:Rule
    val providers = StartupProviders()

    private val events = mutableListOf<String>()

    /** Runs the app's start-up work off the main thread, as MainActivity does, until it ends. */
    private fun start() {
        val group = Syringe.get<TrackerGroup>()
        group.trackers = arrayOf(*group.trackers, AnalyticsRouter(object : AnalyticsLogger {
            override fun d(message: String, throwable: Throwable?) { synchronized(events) { events += message } }
            override fun i(message: String, throwable: Throwable?) {}
            override fun w(message: String, throwable: Throwable?) {}
            override fun e(message: String, throwable: Throwable?) {}
        }))
        val done = AtomicBoolean()
        thread { runBlocking { Syringe.get<StartupInitializer>().initialize() }; done.set(true) }
        waitFor { done.get() }
    }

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
        assertEquals(user.uid, BoardRemoteStore(AppContext(Dispatchers.Unconfined)).currentUser?.userId)
        assertNotNull(Syringe.get<StateHolder>().source.prefs)
        val loading = synchronized(events) { events.single { "name=Loading" in it } }
        assertTrue(loading, Regex("configInitializationTime=\\d").containsMatchIn(loading) && Regex("authUserTime=\\d").containsMatchIn(loading))
    }

    @Test
    fun signedInStartWithUploadOnRearmsActiveRemindersAndStoresTheLocalBoardsInTheCloud() {
        val payload = Base64.encodeToString("""{"email":"ada@example.com","name":"Ada"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("h.$payload.s", null))
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        Syringe.get<DataStore>().apply {
            setUser(uid)
            val reminders = listOf(BoardReminder.Daily("r1", true, "Read", "", System.currentTimeMillis() + 3_600_000), BoardReminder.Daily("r2", false, "Read", "", System.currentTimeMillis() + 3_600_000))
            save(LocalDB(boards = listOf(Board("b1", name = "Read", changedDate = 100, reminders = reminders)))).getOrThrow()
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("upload_to_firestore" to true))
        start()

        val alarms = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(listOf("r1"), alarms.map { shadowOf(it.operation).savedIntent.getStringExtra("alarmID") })
        val boards = FirebaseFirestore.getInstance().collection("users/$uid/boards")
        waitFor { boards.get().result.documents.map { it.id } == listOf("b1") }
    }
}
