package nfc

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.destinations.NorriRexDestination
import app.di.Syringe
import app.preferences.AppPreferences
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import kotlinx.serialization.json.Json
import navigation.Route
import org.junit.Assert.assertEquals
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
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    @Before
    fun onboarded() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
    }

    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    // The tag is handed to the activity as Android hands a discovered tag to the app in front.
    private fun ActivityController<MainActivity>.scan(tag: Tag) {
        newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun readShowsTheTagsIdAndTechnologiesThenWriteAndClearChangeIt() {
        val id = byteArrayOf(4, 0x1A, 0x2B, 0x3C)
        val tag = ShadowNdef.tag(id, NdefMessage(NdefRecord.createUri("https://example.com")))
        val scenario = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val route = Json.encodeToString(Route.serializer(), NorriRexDestination)
            scenario.newIntent(Intent().putExtra("widgetClickRoute", route))
            waitForText("READ")
            compose.onNodeWithText("READ").performClick()
            waitForText("Hold a card to read it")
            scenario.scan(tag)
            waitForText("041A2B3C")
            compose.onNodeWithText("NfcA, Ndef").assertExists()

            compose.onNodeWithText("RESET").performClick()
            compose.onNodeWithText("WRITE").performClick()
            scenario.scan(tag)
            waitForText("SUCCESS")
            val written = ShadowNdef.message(id)!!.records.single().toUri().toString()
            assert(Regex("habitsss://log\\?card=[0-9a-f-]{36}").matches(written)) { written }

            compose.onNodeWithText("RESET").performClick()
            compose.onNodeWithText("CLEAR").performClick()
            scenario.scan(tag)
            waitForText("Card cleared")
            assertEquals(NdefRecord.TNF_EMPTY, ShadowNdef.message(id)!!.records.single().tnf)
        } finally {
            scenario.pause().stop().destroy()
        }
    }
}
