package rating

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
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
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import analytics.TrackerGroup
import app.analytics.AnalyticsRouter
import app.destinations.RateUsDestination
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
import logging.AnalyticsLogger
import navigation.HabitTrackerNavigation
import navigation.NavigationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RatingTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    private val tracked = mutableListOf<String>()

    private fun recordAnalytics() {
        Syringe.container.instances[TrackerGroup::class] = TrackerGroup(AnalyticsRouter(object : AnalyticsLogger {
            override fun d(message: String, throwable: Throwable?) { tracked += message }
            override fun i(message: String, throwable: Throwable?) {}
            override fun w(message: String, throwable: Throwable?) {}
            override fun e(message: String, throwable: Throwable?) {}
        }))
    }

    @Test
    fun starsPickTheTitleAndSubmittingTracksTheRatingAndCloses() {
        recordAnalytics()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val events = mutableListOf<NavigationEvent>()
        compose.setContent {
            HabitTrackerNavigation(rememberNavController(), RateUsDestination) { events += it }
        }
        // Showing the prompt records it, so the review is not requested again.
        assertTrue(Syringe.get<AppPreferences>().didRequestAppReviewDuringOnboarding)
        val star = { n: Int -> compose.onAllNodes(hasText("★") or hasText("☆"))[n - 1] }
        for (stars in listOf(3, 5)) {
            star(stars).performClick()
            compose.onNodeWithText(context.getString(titles[stars - 1])).assertExists()
            compose.onNodeWithText(context.getString(subtitles[stars - 1])).assertExists()
        }
        compose.onNode(hasSetTextAction()).performTextInput("  Great app ")
        // The dialog is taller than the default test screen, so the button is pressed through its click action.
        compose.onNodeWithText(context.getString(R.string.rating_submit)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()

        assertTrue(tracked.toString() + events, tracked.any { "name=RateUs.Submit" in it && "stars=5" in it && "comment=Great app}" in it })
        assertEquals(listOf(NavigationEvent.NavigateBack), events)
    }

    private val titles = listOf(
        R.string.rating_title_1, R.string.rating_title_2, R.string.rating_title_3, R.string.rating_title_4, R.string.rating_title_5,
    )
    private val subtitles = listOf(
        R.string.rating_subtitle_1, R.string.rating_subtitle_2, R.string.rating_subtitle_3, R.string.rating_subtitle_4,
        R.string.rating_subtitle_5,
    )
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

            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            checkIn("3 pages")
            compose.waitForIdle()
            assertFalse(shown(rateUs))
        }
    }
}
