/*
 * Robolectric end-to-end test of cloud sync. Upload is switched on through the local config
 * source, and each run gets a fresh Google account from the credential shadow. A check-in on board
 * b1 is followed by a Google sign-in that applies the user, loads its session and syncs, and the
 * board and its log are then read back from Firestore. A second launch stands in for another
 * install. It signs out to a new guest with no boards and signs in to the same account, and the
 * board and log must come back locally.
 */
package sync

import analytics.TrackerGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.auth2.AuthRepository
import app.auth2.BasicAuth
import app.auth3.AuthHelper
import app.config3.RemoteConfigProvider
import app.config3.StateHolder
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import app.sync2.SyncManager
import board.widget.BoardRepository
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.ConfigServiceType
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remoteconfig.ConfigParam
import signin.ShadowGoogleCredentialManager
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE, shadows = [ShadowGoogleCredentialManager::class])
class CloudSyncTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    /**
     * Resolved again on each access, so after a user change it returns whatever the container
     * holds then.
     */
    private val repository get() = Syringe.get<HabitRepository>()

    // Upload is turned on as the developer configs turn a flag on: the local config source is
    // chosen and the flag is stored in it.
    @Before
    fun onboardedWithUploadOn() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        val config = Syringe.get<RemoteConfigProvider>()
        config.setActiveType(ConfigServiceType.LOCAL)
        config.setLocalValue(ConfigParam.UPLOAD_TO_FIRESTORE, true)
        // A random address gives each run its own account.
        System.setProperty(ShadowGoogleCredentialManager.ACCOUNT, "Ada <${UUID.randomUUID()}@example.com>")
    }

    @After
    fun noAccount() {
        System.clearProperty(ShadowGoogleCredentialManager.ACCOUNT)
    }

    /** What the dashboard's Google sign-in does on success: apply the user, load its session, sync. */
    private fun signInWithGoogle(activity: ComponentActivity): String = runBlocking {
        // The sign-in callback is ignored; getOrThrow fails the test if sign-in fails.
        val user = AuthRepository(activity, BasicAuth()).signInWithGoogle { _, _ -> }.getOrThrow()
        val userData = Syringe.get<BoardRepository>()
        // The order matters: the user is applied first, then its session is loaded, and only then
        // are local and remote data synced.
        AuthHelper.applyUser(user, false, userData, Syringe.get<TrackerGroup>(), Syringe.get<StateHolder>())
        userData.loadSession()
        Syringe.get<SyncManager>().syncLocalWithRemote()
        user.id
    }

    /**
     * Returns the data map of each document under users/<id>/<collection>.
     */
    private fun remote(userId: String, collection: String): List<Map<String, Any?>> = runBlocking {
        FirebaseFirestore.getInstance().collection("users/$userId/$collection").get().await().documents.map { it.data }
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) { condition() }

    @Test
    fun checkInReachesTheCloudAfterGoogleSignInAndComesBackOnAnotherInstall() {
        // The check-in is expected to log minLogQuantity, so 2 pages later appears as 2.0 in the
        // cloud and 2f locally.
        repository.saveBoard(Board(id = "b1", name = "Read", unit = "pages", minLogQuantity = 2f))
        val userId = ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor { compose.onAllNodes(hasContentDescription("")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("").performClick()
            // The sign-in waits until the check-in has been stored locally.
            waitFor { repository.getBoardLogs("b1").isNotEmpty() }
            // onActivity returns nothing, so the user id is passed out through this variable.
            var id = ""
            scenario.onActivity { id = signInWithGoogle(it) }
            // the board goes up with the sync; the log through the upload queue, 3 s after it settles
            waitFor { remote(id, "logs").isNotEmpty() }
            id
        }
        assertEquals(listOf("Read"), remote(userId, "boards").map { it["name"] })
        // Firestore hands numbers back as Number, so the quantity is compared as a Double.
        assertEquals(listOf(2.0), remote(userId, "logs").map { (it["quantity"] as Number).toDouble() })

        // Another install: a new guest with no data signs in to the same account and gets both back.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // what the dashboard's sign-out does: a new guest, applied, with its own (empty) data
            scenario.onActivity { activity ->
                runBlocking {
                    // Same steps as sign-in, but with a fresh guest and without a sync.
                    val guest = AuthRepository(activity, BasicAuth()).signOutToGuest().getOrThrow()
                    val userData = Syringe.get<BoardRepository>()
                    AuthHelper.applyUser(guest, false, userData, Syringe.get<TrackerGroup>(), Syringe.get<StateHolder>())
                    userData.loadSession()
                }
            }
            // The new guest starts with no active boards, so anything seen later came from the
            // cloud.
            assertEquals(emptyList<Board>(), repository.getActiveBoards())
            scenario.onActivity { signInWithGoogle(it) }
            // Waits for the log to arrive locally through the sign-in's sync before checking the
            // board and the quantity.
            waitFor { repository.getBoardLogs("b1").isNotEmpty() }
            assertEquals(listOf("Read"), repository.getActiveBoards().map { it.name })
            assertEquals(listOf(2f), repository.getBoardLogs("b1").map { it.quantity })
        }
    }
}
