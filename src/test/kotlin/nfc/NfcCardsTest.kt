package nfc

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.NfcCard
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.R
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.UUID

/** The NFC cards list and the card-link form, reached from Home's settings, with a stand-in tag. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE, shadows = [ShadowNdef::class])
class NfcCardsTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repository get() = Syringe.get<HabitRepository>()
    private val water = Board(id = "b1", name = "Water", unit = "cups")

    @Before
    fun onboardedWithABoard() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        repository.saveBoard(water)
    }

    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(15_000) { condition() }

    private fun withApp(test: ActivityController<MainActivity>.() -> Unit) {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            activity.test()
        } finally {
            activity.pause().stop().destroy()
        }
    }

    // Home, its settings, then the settings' NFC cards entry.
    private fun openCardsList() {
        waitForText("Water")
        compose.onNodeWithContentDescription(context.getString(R.string.home_settings)).performClick()
        val entry = context.getString(R.string.nfc_cards_title)
        waitForText(entry)
        compose.onNodeWithText(entry).performScrollTo().performClick()
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasContentDescription(context.getString(R.string.nfc_add_card))).fetchSemanticsNodes().isNotEmpty()
        }
    }

    // The tag is handed to the activity as Android hands a discovered tag to the app in front.
    private fun ActivityController<MainActivity>.scan(tag: Tag, messages: Array<NdefMessage>? = null) {
        val intent = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)
        if (messages != null) intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, messages)
        newIntent(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A tap of a linked tag while the app is in front: its card URI comes with the intent.
    private fun ActivityController<MainActivity>.tap(id: ByteArray) {
        val message = ShadowNdef.message(id)!!
        scan(Tag.createMockTag(id, intArrayOf(), arrayOf(), 0L), arrayOf(message))
    }

    private fun logs() = repository.getBoardLogs(water.id).map { it.quantity }

    @Test
    fun aBlankTagLinkedToABoardChecksThatBoardInWhenTapped() = withApp {
        openCardsList()
        compose.onNodeWithContentDescription(context.getString(R.string.nfc_add_card)).performClick()
        waitForText(context.getString(R.string.nfc_link_title))
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Kitchen")
        compose.onNode(hasText("", substring = false) and hasClickAction()).performClick()
        waitForText("Water")
        compose.onNodeWithText("Water").performClick()
        compose.onAllNodes(hasSetTextAction())[1].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("2")
        val link = context.getString(R.string.nfc_link_tag)
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(link) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(link).performClick()
        waitForText(context.getString(R.string.nfc_ready_to_scan))

        val id = byteArrayOf(7, 1, 2, 3)
        scan(ShadowNdef.tag(id, null))
        waitForText(context.getString(R.string.nfc_tag_linked))
        val uri = ShadowNdef.message(id)!!.records.single().toUri().toString()
        val card = repository.getCardById(uri.substringAfter("habitsss://log?card="))!!
        assertEquals(listOf("Kitchen", "b1", "2.0", "true"), listOf(card.name, card.board.id, "${card.logQuantity}", "${card.isEnabled}"))

        tap(id)
        waitUntil { logs() == listOf(2f) }
    }
}
