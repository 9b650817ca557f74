/*
 * Walks from Home's settings into the NFC debugger, then checks its read, write and clear actions
 * against one ShadowNdef tag. Each scan is delivered to MainActivity as a tag-discovered intent.
 * Each action is chosen by its button and completed by a scan, with RESET pressed before choosing
 * the next action.
 */
package nfc

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.di.Syringe
import app.preferences.AppPreferences
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.trackedEvents
import com.evrivia.habittracker.mainActivity.MainActivity
import com.evrivia.habittracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE, shadows = [ShadowNdef::class])
class NfcDebuggerTest {
    /**
     * The rule launches no activity; the test builds MainActivity itself.
     */
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    @Before
    fun onboarded() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
    }

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    // The tag is handed to the activity as Android hands a discovered tag to the app in front.
    private fun ActivityController<MainActivity>.scan(tag: Tag) {
        // ACTION_TAG_DISCOVERED carries only the tag extra, so whatever is read comes from the tag
        // itself through ShadowNdef.
        newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSettingsEntryOpensTheDebuggerWhereReadWriteAndClearChangeTheTag() {
        val tracked = trackedEvents()
        // The id reads back as the hex text 041A2B3C: bytes 04, 1A, 2B and 3C in order, in upper
        // case.
        val id = byteArrayOf(4, 0x1A, 0x2B, 0x3C)
        val tag = ShadowNdef.tag(id, NdefMessage(NdefRecord.createUri("https://example.com")))
        val scenario = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription(context.getString(R.string.home_settings)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription(context.getString(R.string.home_settings)).performClick()
            val entry = hasText(context.getString(R.string.settings_nfc_debugger))
            // Scrolling the list to the entry is retried inside the wait until it stops throwing,
            // since the entry may not be composed yet.
            compose.waitUntil(15_000) { runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(entry) }.isSuccess }
            compose.onNode(entry).performClick()
            waitForText("READ")
            // On failure, the message prints every tracked event.
            assertTrue(tracked.toString(), tracked.any { "Settings.NorriRex" in it })
            compose.onNodeWithText("READ").performClick()
            waitForText("Hold a card to read it")
            scenario.scan(tag)
            waitForText("041A2B3C")
            // The tag's technology ids 1 and 6 are listed by name.
            compose.onNodeWithText("NfcA, Ndef").assertExists()

            compose.onNodeWithText("RESET").performClick()
            compose.onNodeWithText("WRITE").performClick()
            scenario.scan(tag)
            waitForText("SUCCESS")
            val written = ShadowNdef.message(id)!!.records.single().toUri().toString()
            // The written URI must be a card link whose id is 36 hex digits and dashes, the text
            // form of a UUID.
            assert(Regex("habitsss://log\\?card=[0-9a-f-]{36}").matches(written)) { written }

            compose.onNodeWithText("RESET").performClick()
            compose.onNodeWithText("CLEAR").performClick()
            scenario.scan(tag)
            waitForText("Card cleared")
            // Clearing leaves a single record of type empty rather than removing the message.
            assertEquals(NdefRecord.TNF_EMPTY, ShadowNdef.message(id)!!.records.single().tnf)

            // Back returns to the settings screen.
            compose.onNodeWithContentDescription("Back").performClick()
            waitForText(context.getString(R.string.settings_title))
        } finally {
            // The activity is torn down even if a step above fails.
            scenario.pause().stop().destroy()
        }
    }
}
