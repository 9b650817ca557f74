/*
 * Drives MainActivity's in-app feature-request board against a CannyApiServer on this machine. A
 * CannyService pointed at the same server checks that the app's actions reach the API. The setup
 * marks the install as onboarded, saves the flag and starts the server with the app's own key and
 * board id. It passes the server's URL through the canny.base.url system property, which
 * stopServer clears before closing the server. Each test reaches the board through requestFeature,
 * then covers posting, voting and commenting, an error answer, or the flag-off path that opens a
 * web page.
 */
package feature

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evrivia.domain.models.ConfigServiceType
import app.di.Syringe
import app.preferences.AppPreferences
import canny.client.CannyService
import canny.server.CannyApiServer
import com.evrivia.canny.services.CreateOrUpdateUser
import com.evrivia.canny.services.CreatePost
import com.evrivia.canny.services.GetComments
import com.evrivia.canny.services.GetVotes
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.R
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import com.evrivia.habittracker.startUpEnded
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config
import remoteconfig.ConfigParam
import syrodor.HabitPrefs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class FeatureRequestTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: CannyApiServer
    private lateinit var api: CannyService

    // An onboarded install whose remote config shows the board in the app, and the board's API on
    // this machine with one post in it.
    @Before
    fun boardOnThisMachine() {
        // onboardingVersion 1 makes MainActivity open Home instead of the onboarding pages.
        Syringe.get<AppPreferences>().onboardingVersion = 1
        val config = Syringe.get<HabitPrefs>()
        // The third test saves this same key as false to take the other path.
        config.saveValue(true, ConfigParam.SHOW_IN_APP_CANNY.key)
        Syringe.get<AppPreferences>().activeConfigServiceType = ConfigServiceType.LOCAL
        // The server is built from the app's own string resources for key and board id, so the
        // app's requests match them with no change to the app.
        val key = context.getString(R.string.canny_api_key)
        server = CannyApiServer(key)
        val board = server.addBoard("Feature requests", context.getString(R.string.canny_board_id))
        // The property must be set before any test launches the activity. It is cleared in
        // stopServer, so later tests do not see a closed server's URL.
        System.setProperty("canny.base.url", server.baseUrl)
        api = CannyService(0, server.baseUrl, key, board)
        // The seeded "Dark mode" post is what the tests wait for to know the board list has
        // loaded.
        runBlocking {
            val author = api.createOrUpdateUser(CreateOrUpdateUser("someone", "Ada", null, key, null)).getOrThrow().id
            api.createPost(CreatePost(key, "Dark mode", "A dark theme", board, author)).getOrThrow()
        }
    }

    @After
    fun stopServer() {
        System.clearProperty("canny.base.url")
        server.close()
    }

    // Shown on the screen, not only typed into a field.
    private fun waitFor(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes((hasText(text) or hasContentDescription(text)) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
    }

    private fun clickWhenReady(text: String) {
        // Matching content descriptions too lets icon buttons be found by their label.
        val node = (hasText(text) or hasContentDescription(text)) and isEnabled()
        // onNode fails if more than one node matches, so each label must be unique among enabled
        // nodes when it is clicked.
        compose.waitUntil(15_000) { compose.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(node).performClick()
    }

    // Home once start-up has ended (the splash covers it until then),
    // then the settings' feature-request entry.
    private fun requestFeature(scenario: ActivityScenario<MainActivity>) {
        // startUpEnded runs the main looper on each poll, so start-up can make progress while the
        // test waits.
        compose.waitUntil(15_000) { startUpEnded(scenario) }
        clickWhenReady(context.getString(R.string.home_settings))
        waitFor(context.getString(R.string.settings_contact_support))
        // performScrollTo is needed because the entry can lie below the visible part of the
        // settings list.
        compose.onNodeWithText(context.getString(R.string.settings_feature_requests)).performScrollTo().performClick()
    }

    /**
     * Each call reads the post back from the server, so the score is current after each vote.
     * single fails if the title is missing or repeated.
     */
    private fun widgets() = runBlocking { api.fetchAllPosts().getOrThrow() }.single { it.title == "Widgets" }

    /**
     * Votes are filtered by user only, with no post given, and reduced to post ids.
     */
    private fun votesOf(userId: String) = runBlocking { api.fetchAllVotes(GetVotes(api.apiKey, null, userId)).getOrThrow() }.map { it.post.id }

    @Test
    fun listCreateCommentAndVoteReachTheBoard() {
        ActivityScenario.launch(MainActivity::class.java).use {
            requestFeature(it)
            waitFor("Dark mode")

            clickWhenReady("New request")
            compose.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Widgets")
            compose.onNode(hasSetTextAction() and hasText("Details")).performTextInput("A home-screen widget")
            clickWhenReady("Send")
            waitFor("Widgets")
            val widgets = widgets()
            assertEquals("A home-screen widget", widgets.details)
            // The author id comes from the server. Later checks use it to tie the votes and the
            // comment to the same user.
            val user = widgets.author!!.id

            compose.onNodeWithText("Widgets").performClick()
            waitFor("A home-screen widget")
            clickWhenReady("Vote")
            waitFor("Remove vote")
            // The score is read only once the label has switched, so the server has counted the
            // vote by then.
            assertEquals(1, widgets().score)
            assertEquals(listOf(widgets.id), votesOf(user))
            // A second tap takes the vote back.
            clickWhenReady("Remove vote")
            waitFor("Vote")
            assertEquals(0, widgets().score)
            assertEquals(emptyList<String>(), votesOf(user))

            clickWhenReady("Add a comment")
            compose.onNode(hasSetTextAction()).performTextInput("Please!")
            clickWhenReady("Send")
            waitFor("Please!")
            // No skip is given, so the whole comment list is fetched.
            val comments = runBlocking { api.fetchAllComments(GetComments(postID = widgets.id, apiKey = api.apiKey)).getOrThrow() }
            // Pairing the text with the author id means the comment must come from the same user
            // who posted and voted.
            assertEquals(listOf("Please!" to user), comments.map { it.value to it.author?.id })

            // Back leaves the post for the list, then the board for the settings.
            clickWhenReady("Back")
            waitFor("Dark mode")
            clickWhenReady("Back")
            waitFor(context.getString(R.string.settings_contact_support))
        }
    }

    @Test
    fun anErrorAnswerIsShownAsTheApiGaveIt() {
        // The server made in boardOnThisMachine is closed and replaced by one with a different
        // key. The app still sends its resource key, so every call gets the invalid-key answer.
        server.close()
        server = CannyApiServer("another-key")
        // The new server listens at its own URL, so the property is set again before launch.
        System.setProperty("canny.base.url", server.baseUrl)
        ActivityScenario.launch(MainActivity::class.java).use {
            requestFeature(it)
            // The error body must appear on screen exactly as the server sent it, JSON braces
            // included.
            waitFor("{\"error\":\"invalid api key\"}")
            compose.onNodeWithText("Try again").assertExists()
        }
    }

    @Test
    fun withTheFlagOffTheRequestOpensTheWebPage() {
        // This overrides the flag saved in boardOnThisMachine, and it must happen before the
        // launch.
        Syringe.get<HabitPrefs>().saveValue(false, ConfigParam.SHOW_IN_APP_CANNY.key)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            requestFeature(scenario)
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            // the start comes through the main looper, which only a look at the screen would run
            compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(activity).peekNextStartedActivity() != null }
            scenario.onActivity {
                // nextStartedActivity takes the intent that peekNextStartedActivity only looked
                // at.
                val started = shadowOf(it).nextStartedActivity
                // ACTION_VIEW with a web address hands the page to another app instead of showing
                // the in-app board.
                assertEquals(Intent.ACTION_VIEW, started.action)
                assertEquals("https://tracker.example/feature-requests", started.dataString)
            }
        }
    }
}
