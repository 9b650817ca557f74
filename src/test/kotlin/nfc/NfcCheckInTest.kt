/*
 * Checks what happens when a tapped card's tag intent arrives, mostly through NfcLogActivity and
 * once through MainActivity. Before each test, a guest is signed up and synced, then given one
 * Water board with an enabled and a disabled card; the Firebase sign-in is undone after the test.
 * tap builds the intent, confirms the manifest routes it to NfcLogActivity and runs that activity
 * until it finishes. Logs and posted notifications are then read back.
 */
package nfc

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth2.BasicAuth
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.NfcCard
import com.evrivia.habittracker.NfcLogActivity
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class NfcCheckInTest {
    @get:Rule
    val startup = StartupProviders()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repository get() = Syringe.get<HabitRepository>()
    /**
     * A getter, so every read returns the notifications posted up to that moment.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
    private val board = Board(id = "b1", name = "Water", unit = "cups", minLogQuantity = 1f)

    // A signed-in guest whose stored data holds one board with an enabled and a disabled card.
    @Before
    fun guestWithCards() = runBlocking {
        // runBlocking waits for each call in turn; getOrThrow fails the set-up at the first failed
        // result.
        val guest = BasicAuth().guestSignUp().getOrThrow()
        repository.setUser(guest)
        repository.sync().getOrThrow()
        repository.saveBoard(board)
        repository.saveCard(NfcCard(ENABLED, "Kitchen", board.id, 2f, isEnabled = true))
        repository.saveCard(NfcCard(DISABLED, "Desk", board.id, 3f, isEnabled = false))
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * The card URI is sent twice: as the intent's data and as the single record in its NDEF
     * messages extra.
     */
    private fun tag(cardId: String): Intent {
        val uri = "habitsss://log?card=$cardId"
        return Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, Uri.parse(uri))
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(NdefRecord.createUri(uri))))
    }

    // The tag intent goes to NfcLogActivity through the manifest's filter; it runs until it finishes.
    private fun tap(cardId: String) {
        val intent = tag(cardId)
        // Resolving the intent fails the test unless the manifest's filter sends it to
        // NfcLogActivity.
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(NfcLogActivity::class.java.name, target.name)
        val activity = Robolectric.buildActivity(NfcLogActivity::class.java, intent).setup().get()
        // Polls for up to 10 seconds. Each round idles the main looper and sleeps 20 ms so that
        // posted work can run; the activity must be finishing by the deadline.
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tappingAnEnabledCardLogsItsAmountAndNotifies() {
        tap(ENABLED)
        val logs = repository.getBoardLogs(board.id)
        assertEquals(listOf(2f), logs.map { it.quantity })
        val shown = notifications.single()
        assertEquals("Water", shown.extras.getString("android.title"))
        // The text joins the card's name, the amount 2 without decimals and the board's unit,
        // cups.
        assertEquals("Kitchen -> +2 cups logged", shown.extras.getString("android.text"))
    }

    @Test
    fun aDisabledOrUnknownCardStoresNothing() {
        tap(DISABLED)
        // A random id that matches no stored card.
        tap(UUID.randomUUID().toString())
        assertTrue(repository.getBoardLogs(board.id).isEmpty())
        // the disabled card is told so; the unknown one only finishes
        assertEquals(listOf("Card Disabled"), notifications.map { it.extras.getString("android.title") })
    }

    @Test
    fun aCardTappedWhileTheAppIsInFrontIsLoggedThroughMainActivity() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        // A mock tag with no technologies: the card URI reaches MainActivity only through the
        // intent that tag(ENABLED) builds.
        val tag = Tag.createMockTag(byteArrayOf(4, 1, 2, 3), intArrayOf(), arrayOf(), 0L)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
            .newIntent(tag(ENABLED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is polled here: after one idle of the looper, the 2f log and one notification
        // must already be in place.
        assertEquals(listOf(2f), repository.getBoardLogs(board.id).map { it.quantity })
        assertEquals(1, notifications.size)
        activity.pause().stop().destroy()
    }

    private companion object {
        /**
         * Random ids created once for the class; guestWithCards saves the two cards under them.
         */
        val ENABLED = UUID.randomUUID().toString()
        val DISABLED = UUID.randomUUID().toString()
    }
}
