/*
 * Robolectric UI test of Google sign-in and sign-out from the settings dashboard. The credential
 * shadow answers with the account set in a system property, and cloud upload is switched on
 * through the local config source. The test opens settings and taps sign in, which shows a sheet
 * offering an export. It then presses the sheet's own sign-in button and checks three things: the
 * signed-in row, the upload row and flag, and the Firebase user's e-mail. Signing out must leave
 * an anonymous Firebase user and clear the signed-in flag.
 */
package settings

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.onLast
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import app.preferences.PreferencesManager
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.ConfigServiceType
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.R
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signin.ShadowGoogleCredentialManager
import syrodor.HabitPrefs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE, shadows = [ShadowGoogleCredentialManager::class])
class SettingsSignInTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The same address is handed to the shadow, expected in the "signed in as" text and matched
     * against the Firebase user's e-mail.
     */
    private val email = "ada@example.com"

    // Cloud upload is on, as the developer configs turn it on.
    @Before
    fun onboardedWithUploadOn() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        // Chooses the local config source so the upload flag stored below in HabitPrefs is the one
        // read.
        Syringe.get<AppPreferences>().activeConfigServiceType = ConfigServiceType.LOCAL
        Syringe.get<HabitPrefs>().saveValue(true, "upload_to_firestore")
        Syringe.get<HabitRepository>().saveBoard(Board(id = "b1", name = "Run"))
        // Uses the "Name <e-mail>" form, which the shadow splits into a display name and an
        // e-mail.
        System.setProperty(ShadowGoogleCredentialManager.ACCOUNT, "Ada <$email>")
    }

    @After
    fun noAccount() {
        // Clears the property so later tests in the same JVM get no credential.
        System.clearProperty(ShadowGoogleCredentialManager.ACCOUNT)
    }

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun signInOffersTheExportFirstThenUploadsAndSignOutGoesBackToAGuest() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Run")
            compose.onNodeWithContentDescription(context.getString(R.string.home_settings)).performClick()
            waitForText(context.getString(R.string.sign_in))
            compose.onNodeWithText(context.getString(R.string.sign_in)).performClick()

            // The sheet offers the export; its second button, Sign in, goes on to the sign-in once enabled.
            waitForText(context.getString(R.string.export_data_subtitle))
            // Matches both the dashboard's sign-in entry and the sheet's sign-in button, since
            // they share the text and are both clickable.
            val buttons = hasText(context.getString(R.string.sign_in)) and hasClickAction()
            // Waits until both matches are enabled, that is, until the sheet's button has become
            // usable.
            compose.waitUntil(15_000) { compose.onAllNodes(buttons and isEnabled()).fetchSemanticsNodes().size == 2 }
            // The last match is the sheet's button, which goes on to the Google sign-in.
            compose.onAllNodes(buttons).onLast().performClick()

            waitForText(context.getString(R.string.settings_signed_in_as, email))
            // Upload was switched on before launch, so the dashboard shows it as on right after
            // sign-in.
            compose.onNodeWithText(context.getString(R.string.settings_upload_on)).assertExists()
            assertTrue(Syringe.get<PreferencesManager>().store.uploadToFirestore)
            assertEquals(email, FirebaseAuth.getInstance().currentUser!!.email)

            // The list composes only the rows in view: scroll it to the last section.
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(context.getString(R.string.settings_sign_out)))
            compose.onNodeWithText(context.getString(R.string.settings_sign_out)).performClick()
            // Scrolls back to the top so the sign-in row is composed again and can be awaited.
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToIndex(0)
            waitForText(context.getString(R.string.sign_in))
            // Signing out leaves an anonymous user in Firebase rather than no user, and the
            // preferences no longer record a sign-in.
            assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
            assertFalse(Syringe.get<PreferencesManager>().hasSignedIn)
        }
    }
}
