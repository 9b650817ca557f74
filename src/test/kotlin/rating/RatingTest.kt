package rating

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ActivityScenario
import app.destinations.HomeDestination
import app.habit.repo.HabitRepository
import com.evrivia.domain.models.Board
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.mainActivity.MainActivity
import kotlinx.serialization.json.Json
import navigation.Route
import org.robolectric.annotation.Config
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di.Syringe
import app.di.homeViewModel
import app.auth.MixpanelFieldHolder
import app.config3.RemoteConfigProvider
import app.sync.MainNavigationHandler
import globals.AppGlobals
import homestate.DialogMarker
import remoteconfig.ConfigParam
import syrodor.HabitPrefs
import app.preferences.AppPreferences
import com.evrivia.habittracker.R
import com.evrivia.domain.models.ConfigServiceType
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.trackedEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rate us from Settings (J30): stars fill up to the one picked, Submit tracks the rating and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class RatingTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun fourStarsFillFourAndSubmittingTracksTheRatingAndCloses() {
        val tracked = trackedEvents()
        Syringe.get<AppPreferences>().onboardingVersion = 1
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val rateUs = context.getString(R.string.settings_rate_us)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(15_000) { compose.onAllNodes(hasContentDescription("Settings")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Settings").performClick()
            compose.waitUntil(15_000) { shown(rateUs) }
            compose.onNodeWithText(rateUs).performScrollTo().performClick()
            compose.waitUntil(15_000) { shown(context.getString(R.string.rating_submit)) }
            // Showing the prompt records it, so the review is not requested again.
            assertTrue(Syringe.get<AppPreferences>().didRequestAppReviewDuringOnboarding)

            compose.onAllNodes(hasText("☆"))[3].performClick()
            assertEquals(4, compose.onAllNodes(hasText("★")).fetchSemanticsNodes().size)
            assertTrue(shown(context.getString(R.string.rating_title_4)))
            compose.onNode(hasSetTextAction()).performTextInput("  Great app ")
            compose.onNodeWithText(context.getString(R.string.rating_submit)).performClick()
            compose.waitUntil(15_000) { !shown(context.getString(R.string.rating_submit)) && shown(rateUs) }
        }
        assertTrue(tracked.toString(), tracked.any { "name=RateUs.Submit" in it && "stars=4" in it && "comment=Great app}" in it })
    }
}

/** The update prompt (J33) as Home shows it when the remote build number is newer than this build. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class UpdatePromptTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aNewerRemoteBuildPromptsOnceAndOpensTheStore() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        // The developer configs' way: the local source is chosen and holds the newer build number.
        val config = Syringe.get<RemoteConfigProvider>()
        config.setActiveType(ConfigServiceType.LOCAL)
        config.setLocalValue(ConfigParam.LATEST_APP_BUILD_NUMBER, (AppGlobals.buildInfo.buildNumber + 1).toFloat())
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val message = context.getString(R.string.home_update_message)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(15_000) { shown(message) }
            compose.onNodeWithText(context.getString(R.string.home_update_action)).performClick()
            compose.waitUntil(15_000) { !shown(message) }
            scenario.onActivity { assertEquals(Intent.ACTION_VIEW, shadowOf(it).nextStartedActivity?.action) }
        }
        // Still newer than the installed build, but the prompt is not shown again.
        assertTrue(homeViewModel(false).uiState.value.let { it.isUpdateAvailable && !it.shouldShowAppUpdatePopup })
    }
}

/** The review request as a user meets it: Home opened by a route that asks for a review. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class ReviewFromHomeTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun checkIn(expected: String) {
        compose.waitUntil(15_000) { compose.onAllNodes(hasContentDescription("")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("").performClick()
        compose.waitUntil(15_000) { shown(expected) }
    }

    // The first check-in on a Home that asks opens Rate us; a Home that does not ask, and any later
    // check-in, never do.
    @Test
    fun homeAskingForAReviewOpensRateUsOnceAfterACheckIn() {
        val preferences = Syringe.get<AppPreferences>()
        preferences.onboardingVersion = 1
        Syringe.get<HabitRepository>().saveBoard(Board(id = "b1", name = "Read", unit = "pages", minLogQuantity = 1f))
        val rateUs = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.rating_fallback)
        val askingHome = Json.encodeToString(Route.serializer(), HomeDestination(requestAppReview = true))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            checkIn("1 pages")
            compose.waitForIdle()
            assertFalse(shown(rateUs) || preferences.didRequestAppReviewDuringOnboarding)

            // A new Home entry over Settings asks for the review (the same Home on top keeps its view model).
            compose.onNodeWithContentDescription("Settings").performClick()
            compose.waitUntil(15_000) { !shown("Read") }
            scenario.onActivity { it.handleWidgetRoute(askingHome, "test") }
            checkIn(rateUs)
            assertEquals(2, Syringe.get<HabitRepository>().getBoardLogs("b1").size)
            assertTrue(preferences.didRequestAppReviewDuringOnboarding)

            // Rated there as from Settings: four stars fill four, and Submit closes Rate us over Home.
            compose.onAllNodes(hasText("☆"))[3].performClick()
            assertEquals(4, compose.onAllNodes(hasText("★")).fetchSemanticsNodes().size)
            compose.onNodeWithText(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.rating_submit)).performClick()
            checkIn("3 pages")
            compose.waitForIdle()
            assertFalse(shown(rateUs))
        }
    }
}
