/*
 * Checks two settings paths of MainActivity under Robolectric on an onboarded install: sending
 * feedback and contacting support. The first test opens the feedback screen through
 * handleWidgetRoute with an encoded FeedbackDestination, skipping the menus. It types padded text,
 * submits twice, then reads what the activity's feedbackService recorded. The second test goes
 * Home, then settings, then contact support, and inspects the mail intent the activity started,
 * including the device lines in its body.
 */
package feature

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.destinations.FeedbackDestination
import app.di.Syringe
import app.preferences.AppPreferences
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.R
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import com.evrivia.habittracker.startUpEnded
import kotlinx.serialization.json.Json
import navigation.Route
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class FeedbackTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun onboarded() {
        // This runs before each launch, so MainActivity skips the onboarding pages.
        Syringe.get<AppPreferences>().onboardingVersion = 1
    }

    @Test
    fun submittedFeedbackReachesTheFeedbackService() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            // handleWidgetRoute takes the destination as JSON text, so it is encoded with Route's
            // serializer, which must accept FeedbackDestination.
            scenario.onActivity { it.handleWidgetRoute(Json.encodeToString(Route.serializer(), FeedbackDestination), "test") }
            // A text field appearing shows that the feedback screen is open.
            compose.waitUntil(15_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            // The leading and trailing spaces are typed on purpose. The expected entry below has
            // them trimmed.
            compose.onNode(hasSetTextAction()).performTextInput("  Remind me twice a day  ")
            compose.onNodeWithText(context.getString(R.string.submit_feedback)).performClick()
            compose.waitForIdle()
            // a second tap where the faded button still sits sends nothing more
            compose.onNodeWithText(context.getString(R.string.submit_feedback)).performClick()
            compose.waitForIdle()
            // sentFeedback must hold exactly one trimmed string, so this one check covers both the
            // trimming and the single send.
            scenario.onActivity { assertEquals(listOf("Remind me twice a day"), it.feedbackService().sentFeedback) }
        }
    }

    @Test
    fun contactSupportOpensAnEmailWithTheDeviceInfo() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // Home once start-up has ended (the splash covers it until then), then the settings' contact-support entry.
            compose.waitUntil(15_000) { startUpEnded(scenario) }
            // The settings entry is matched by content description, not by text.
            compose.waitUntil(15_000) { compose.onAllNodes(hasContentDescription(context.getString(R.string.home_settings))).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasContentDescription(context.getString(R.string.home_settings))).performClick()
            compose.waitUntil(15_000) { compose.onAllNodes(hasText(context.getString(R.string.settings_contact_support))).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(context.getString(R.string.settings_contact_support)).performScrollTo().performClick()
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            // the start comes through the main looper, which only a look at the screen would run
            compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(activity).peekNextStartedActivity() != null }
            scenario.onActivity {
                val email = shadowOf(it).nextStartedActivity
                assertEquals(Intent.ACTION_SENDTO, email.action)
                // SENDTO with a bare mailto: leaves the address to EXTRA_EMAIL.
                assertEquals("mailto:", email.dataString)
                assertArrayEquals(arrayOf(context.getString(R.string.support_email)), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
                assertEquals(context.getString(R.string.support_email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT))
                val body = email.getStringExtra(Intent.EXTRA_TEXT)!!
                // These four lines come from the Robolectric device's Build values, so the
                // expected text follows whatever device the test runs as.
                for (line in listOf("Android: ${Build.VERSION.RELEASE}", "SDK Version: ${Build.VERSION.SDK_INT}", "Manufacturer: ${Build.MANUFACTURER}", "Model: ${Build.MODEL}")) {
                    // Each device line must follow a line break, so it starts its own line in the
                    // body. The body is given as the failure message.
                    assertTrue(body, body.contains("\n$line"))
                }
            }
        }
    }
}
