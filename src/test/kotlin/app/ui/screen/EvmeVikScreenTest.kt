/*
 * Creates a board through the two-page creator in the running app and checks it lands in the
 * repository and on Home. The first page needs a name before Next enables; the second needs an
 * amount above zero and takes a unit from a picker before Save enables.
 */
package app.ui.screen

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class EvmeVikScreenTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    // The write runs off the main thread; its result comes back through the main looper.
    private fun waitForText(text: String, gone: String? = null) = compose.waitUntil(15_000) {
        // Each poll first runs what is queued on the main looper, then requires the text present
        // and, if given, the gone text absent.
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() &&
            (gone == null || compose.onAllNodes(hasText(gone)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun boardCreatedOnTheTwoPagesIsStoredAndShownOnHome() {
        // Set before launch so the app starts past onboarding.
        Syringe.get<AppPreferences>().onboardingVersion = 1
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("Add habit").performClick()
            waitForText("Create habit")

            // Next starts disabled with the name empty; scrolling first brings it into view.
            compose.onNodeWithText("Next").performScrollTo().assertIsNotEnabled()
            compose.onNodeWithTag("creator_name").performTextInput("Stretch")
            compose.onNodeWithTag("creator_description").performTextInput("after work")
            // With name and description filled, Next enables and moves to the second page.
            compose.onNodeWithText("Next").performScrollTo().assertIsEnabled().performClick()
            compose.waitForIdle()

            // An amount of 0 keeps Save disabled; 15 with a unit enables it.
            compose.onNodeWithTag("creator_amount").performTextReplacement("0")
            compose.onNodeWithText("Save").assertIsNotEnabled()
            compose.onNodeWithTag("creator_amount").performTextReplacement("15")
            compose.onNodeWithContentDescription("Choose a unit").performClick()
            // The picker lists units as text; min is chosen.
            compose.onNodeWithText("min").performClick()
            compose.onNodeWithText("Save").performScrollTo().assertIsEnabled().performClick()

            // Back on the home screen, which lists the new board.
            waitForText("Stretch", gone = "Create habit")
            // single fails unless exactly one stored active board is named Stretch.
            val board = Syringe.get<HabitRepository>().getActiveBoards().single { it.name == "Stretch" }
            assertEquals("after work", board.description)
            assertEquals("min", board.unit)
            assertEquals(15f, board.minLogQuantity)
        }
    }
}
