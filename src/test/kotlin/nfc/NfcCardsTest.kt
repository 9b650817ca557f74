/*
 * Drives MainActivity under Robolectric through the NFC card screens reached from Home's settings,
 * then checks both the UI and what HabitRepository and ShadowNdef hold afterwards. Each test runs
 * inside withApp, which waits for start-up to end and always tears the activity down. Helpers open
 * the cards list, fill the link form, press the link button and deliver tags as new intents.
 * ShadowNdef.tag forgets anything earlier written under its id, so each tag starts from the
 * message it is given.
 */
package nfc

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Looper
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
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
import com.evrivia.habittracker.startUpEnded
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
    /**
     * An empty rule launches nothing: each test builds MainActivity itself, and the rule only
     * finds and waits on the Compose content that activity shows.
     */
    private val compose = createEmptyComposeRule()

    /**
     * StartupProviders is the outer rule, so it is set up before the Compose rule and torn down
     * after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repository get() = Syringe.get<HabitRepository>()
    private val water = Board(id = "b1", name = "Water", unit = "cups")

    /**
     * Runs before each test body, so the Water board is already stored when withApp builds the
     * activity.
     */
    @Before
    fun onboardedWithABoard() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        repository.saveBoard(water)
    }

    /**
     * Polls for up to 15 seconds until at least one node shows exactly [text]; if time runs out,
     * the wait fails the test.
     */
    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(15_000) { condition() }

    private fun withApp(test: ActivityController<MainActivity>.() -> Unit) {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Start-up signs the guest in and loads their data anew; the splash covers the app until it has
        // ended, so a test's own boards and cards are stored after it, as a user would add them.
        compose.waitUntil(15_000) { startUpEnded(activity.get()) }
        // The test runs with the controller as receiver, so scan and tap deliver intents to this
        // activity. The finally block tears the activity down even when an assertion fails.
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
        // The list screen counts as open once its add-card button, found by content description,
        // is present.
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasContentDescription(context.getString(R.string.nfc_add_card))).fetchSemanticsNodes().isNotEmpty()
        }
    }

    // The tag is handed to the activity as Android hands a discovered tag to the app in front.
    private fun ActivityController<MainActivity>.scan(tag: Tag, messages: Array<NdefMessage>? = null) {
        // The intent always carries the tag. EXTRA_NDEF_MESSAGES is added only when [messages] is
        // given, as tap does.
        val intent = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)
        if (messages != null) intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, messages)
        // newIntent hands the intent to the running activity. Idling the main looper then runs the
        // work it posted before the test checks anything.
        newIntent(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A tap of a tag holding [message] while the app is in front: its card URI comes with the intent.
    private fun ActivityController<MainActivity>.tap(message: NdefMessage) =
        scan(Tag.createMockTag(byteArrayOf(1, 1, 1, 1), intArrayOf(), arrayOf(), 0L), arrayOf(message))

    private fun logs() = repository.getBoardLogs(water.id).map { it.quantity }

    // The form's board field while no board is picked (the text fields aside).
    private val boardPicker = hasText("", substring = false) and hasClickAction() and !hasSetTextAction()

    // From the cards list: a new card named [name] for [board] logging [amount] per tap.
    private fun fillLinkForm(name: String, board: String, amount: String) {
        openCardsList()
        compose.onNodeWithContentDescription(context.getString(R.string.nfc_add_card)).performClick()
        waitForText(context.getString(R.string.nfc_link_title))
        // Text fields are picked by position among nodes with a set-text action: index 0 is the
        // card name and index 1 is the amount per tap.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(name)
        compose.onNode(boardPicker).performClick()
        waitForText(board)
        // by its click action: a board low in the half-open sheet is below the window's edge
        compose.onNodeWithText(board).performSemanticsAction(SemanticsActions.OnClick)
        // The amount field is cleared first, so [amount] replaces whatever it held instead of
        // being added to it.
        compose.onAllNodes(hasSetTextAction())[1].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(amount)
    }

    /**
     * Counts matching nodes instead of asserting on one, so it returns false both when the link
     * button is disabled and when it is absent.
     */
    private fun linkButtonEnabled() =
        compose.onAllNodes(hasText(context.getString(R.string.nfc_link_tag)) and isEnabled()).fetchSemanticsNodes().isNotEmpty()

    private fun pressLink() {
        // Clicks only once the button is enabled, and returns only once the ready-to-scan prompt
        // shows, so the next scan meets a pending link.
        compose.waitUntil(15_000) { linkButtonEnabled() }
        compose.onNodeWithText(context.getString(R.string.nfc_link_tag)).performClick()
        waitForText(context.getString(R.string.nfc_ready_to_scan))
    }

    private fun cardUri(id: String) = "habitsss://log?card=$id"

    @Test
    fun aBlankTagLinkedToABoardChecksThatBoardInWhenTapped() = withApp {
        fillLinkForm("Kitchen", "Water", "2")
        pressLink()
        val id = byteArrayOf(7, 1, 2, 3)
        scan(ShadowNdef.tag(id, null))
        waitForText(context.getString(R.string.nfc_tag_linked))
        // The written message's only record carries the new card's URI. The text after card= is
        // the id the repository stores the card under.
        val uri = ShadowNdef.message(id)!!.records.single().toUri().toString()
        val card = repository.getCardById(uri.substringAfter("habitsss://log?card="))!!
        // The card stores amount 2 from the form, which prints as 2.0, and board id b1, which is
        // Water's.
        assertEquals(listOf("Kitchen", "b1", "2.0", "true"), listOf(card.name, card.board.id, "${card.logQuantity}", "${card.isEnabled}"))

        tap(ShadowNdef.message(id)!!)
        waitUntil { logs() == listOf(2f) }
    }

    @Test
    fun afterATagThatCannotBeWrittenTheLinkButtonIsOfferedAgainOnlyForAValidForm() = withApp {
        fillLinkForm("Kitchen", "Water", "2")
        pressLink()
        // a tag with neither NDEF nor NDEF formatting
        scan(Tag.createMockTag(byteArrayOf(9, 9, 9, 9), intArrayOf(), arrayOf(), 0L))
        // After that tag, the link button is enabled again.
        compose.waitUntil(15_000) { linkButtonEnabled() }
        // Clearing the amount makes the form invalid. waitForIdle lets the UI settle first,
        // because linkButtonEnabled checks once and does not poll.
        compose.onAllNodes(hasSetTextAction())[1].performTextClearance()
        compose.waitForIdle()
        assertEquals(false, linkButtonEnabled())
    }

    @Test
    fun theListShowsTheCardDisablingItStopsCheckInsAndDeletingRemovesIt() = withApp {
        val cardId = UUID.randomUUID().toString()
        repository.saveCard(NfcCard(cardId, "Kitchen", water.id, 2f, isEnabled = true))
        openCardsList()
        waitForText("Kitchen")
        compose.onNodeWithText("Water  +2 cups").assertExists()

        compose.onNodeWithContentDescription(context.getString(R.string.nfc_card_enabled, "Kitchen")).performClick()
        // Waits for the toggle to reach the repository before tapping, so the tap meets a disabled
        // card.
        waitUntil { repository.getCardById(cardId)?.isEnabled == false }
        tap(NdefMessage(NdefRecord.createUri(cardUri(cardId))))
        // the tap is told the card is disabled, and nothing is logged
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Polls the shadow notification manager until a notification titled Card Disabled has been
        // posted; only then is the log list checked to be empty.
        waitUntil { notifications.allNotifications.any { it.extras.getString("android.title") == "Card Disabled" } }
        assertEquals(emptyList<Float>(), logs())

        compose.onNodeWithContentDescription(context.getString(R.string.nfc_delete_card, "Kitchen")).performClick()
        waitForText(context.getString(R.string.nfc_cards_empty))
        assertEquals(null, repository.getCardById(cardId))
    }

    @Test
    fun aTagOfAnotherCardOfThisAppIsAskedAboutAndLinkingAnywayMovesThatCardToThisBoard() = withApp {
        val tea = Board(id = "b2", name = "Tea")
        repository.saveBoard(tea)
        val cardId = UUID.randomUUID().toString()
        repository.saveCard(NfcCard(cardId, "Desk", water.id, 1f, isEnabled = true))
        val id = byteArrayOf(7, 7, 7, 7)
        val message = NdefMessage(NdefRecord.createUri(cardUri(cardId)))

        fillLinkForm("Mug", "Tea", "3")
        pressLink()
        scan(ShadowNdef.tag(id, message))
        waitForText(context.getString(R.string.nfc_tag_linked_to_habit))
        // the dialog names the board the tag logs now
        compose.onNodeWithText("Water").assertExists()
        compose.onNodeWithText("OK").performClick()
        waitForText(context.getString(R.string.nfc_tag_linked))
        // Linking anyway reuses the Desk card's id, which now carries the form's name, board b2
        // and amount 3.0.
        val card = repository.getCardById(cardId)!!
        assertEquals(listOf("Mug", "b2", "3.0"), listOf(card.name, card.board.id, "${card.logQuantity}"))
        // ShadowNdef.tag cleared this id's entry, so null shows that nothing was written and the
        // tag keeps the URI it already held.
        assertEquals(null, ShadowNdef.message(id))
        assertEquals(1, repository.store.localDb.nfcCards.size)
    }

    @Test
    fun aTagOfAnotherAppIsWrittenOverOnlyWhenTheUserLinksAnyway() = withApp {
        // A random id in this app's URI form that matches no stored card; the scan of it raises
        // the other-app dialog.
        val foreignId = UUID.randomUUID().toString()
        val id = byteArrayOf(7, 8, 9, 10)
        val foreign = NdefMessage(NdefRecord.createUri(cardUri(foreignId)))

        fillLinkForm("Bottle", "Water", "1")
        pressLink()
        scan(ShadowNdef.tag(id, foreign))
        waitForText(context.getString(R.string.nfc_tag_used_by_other_app))
        compose.onNodeWithText("Cancel").performClick()
        compose.waitUntil(15_000) { linkButtonEnabled() }
        assertEquals(0, repository.store.localDb.nfcCards.size)

        pressLink()
        scan(ShadowNdef.tag(id, foreign))
        waitForText(context.getString(R.string.nfc_tag_used_by_other_app))
        compose.onNodeWithText("OK").performClick()
        // OK does not write right away: the ready-to-scan prompt returns, and the third scan does
        // the writing.
        waitForText(context.getString(R.string.nfc_ready_to_scan))
        scan(ShadowNdef.tag(id, foreign))
        waitForText(context.getString(R.string.nfc_tag_linked))
        // Exactly one card exists after linking and the tag now holds its URI. The foreign id was
        // never stored as a card.
        val card = repository.store.localDb.nfcCards.single()
        assertEquals(cardUri(card.id), ShadowNdef.message(id)!!.records.single().toUri().toString())
        assertEquals(null, repository.getCardById(foreignId))
    }

    @Test
    fun anArchivedBoardCannotBeLinkedUntilItIsRestored() = withApp {
        repository.saveBoard(Board(id = "b3", name = "Read", archived = true))
        fillLinkForm("Shelf", "Read", "1")
        assertEquals(false, linkButtonEnabled())
        // The clickable node beside the non-clickable Read label acts as the board's restore
        // control; the wait checks that clicking it unarchives b3.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Read") and !hasClickAction())).performClick()
        waitUntil { repository.getBoardById("b3")?.archived == false }
        // the board list changed and the form keeps its board, now an active one that can be linked
        pressLink()
    }
}
