/*
 * Robolectric UI test that launches MainActivity on a phone configuration, with onboarding done,
 * one archived board ("Read") and one active board ("Run"). It opens settings from Home and enters
 * three of its entries in turn: archived boards, the rate-us dialog and appearance. It leaves each
 * entry by a different route: the back button, the "not now" button and the system back
 * dispatcher. It ends by scrolling the settings list to the version row.
 */
package settings

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import com.evrivia.domain.models.Board
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.R
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class SettingsDashboardTest {
    private val compose = createEmptyComposeRule()

    /**
     * StartupProviders is the outer rule, so it is set up before the compose rule and torn down
     * after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun onboardedWithAnArchivedBoard() {
        // Marks onboarding as seen so the launch lands on Home, where "Run" is awaited.
        Syringe.get<AppPreferences>().onboardingVersion = 1
        // Archived, so "Read" is expected only on the archived-boards screen.
        Syringe.get<HabitRepository>().saveBoard(Board(id = "b1", name = "Read", archived = true))
        Syringe.get<HabitRepository>().saveBoard(Board(id = "b2", name = "Run"))
    }

    /**
     * Polls the semantics tree for up to 15 s; waitUntil throws if the text never shows.
     */
    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openEntry(title: Int) {
        waitForText(context.getString(title))
        // The entry may lie below the visible part of the list, so it is scrolled into view before
        // the click.
        compose.onNodeWithText(context.getString(title)).performScrollTo().performClick()
    }

    private fun back() = compose.onNodeWithContentDescription(context.getString(R.string.back)).performClick()

    @Test
    fun homeOpensSettingsAndItsEntriesOpenArchivedHabitsRateUsAndAppearance() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Run")
            compose.onNodeWithContentDescription(context.getString(R.string.home_settings)).performClick()

            openEntry(R.string.settings_archived_boards)
            waitForText("Read")
            back()

            openEntry(R.string.settings_rate_us)
            waitForText(context.getString(R.string.rating_submit))
            // Dismisses the rating dialog so the settings list is in front again for the next
            // entry.
            compose.onNodeWithText(context.getString(R.string.rating_not_now)).performClick()

            openEntry(R.string.settings_appearance)
            waitForText(context.getString(R.string.label_theme))
            // The appearance screen is left through the activity's back dispatcher rather than the
            // back button that back() clicks.
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            // the version closes the list, below the window's edge
            val version = context.getString(R.string.settings_version, "1.0")
            // Waits until a scrollable container is in the tree; the first one found is the list
            // that is scrolled.
            compose.waitUntil(15_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
            // The version row is not composed until it is scrolled to, so it is located through
            // the scroll action rather than by a plain text lookup.
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(version))
            waitForText(version)
        }
    }
}
