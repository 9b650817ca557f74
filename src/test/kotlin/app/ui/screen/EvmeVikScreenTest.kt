package app.ui.screen

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import app.destinations.EvmeVikDestination
import app.di.Syringe
import app.habit.repo.HabitRepository
import com.evrivia.habittracker.StartupProviders
import navigation.NavigationEvent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EvmeVikScreenTest {
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    @Test
    fun `a board created on the two pages is stored and the creator goes back`() {
        val events = mutableListOf<NavigationEvent>()
        compose.setContent { EvmeVikRouteContent(EvmeVikDestination(openHomeOnSave = false)) { events += it } }

        compose.onNodeWithText("Next").assertIsNotEnabled()
        compose.onNodeWithTag("creator_name").performTextInput("Stretch")
        compose.onNodeWithTag("creator_description").performTextInput("after work")
        compose.onNodeWithText("Next").performScrollTo().assertIsEnabled().performClick()
        compose.waitForIdle()

        compose.onNodeWithTag("creator_amount").performTextReplacement("0")
        compose.onNodeWithText("Save").assertIsNotEnabled()
        compose.onNodeWithTag("creator_amount").performTextReplacement("15")
        compose.onNodeWithContentDescription("Choose a unit").performClick()
        compose.onNodeWithText("min").performClick()
        compose.onNodeWithText("Save").performScrollTo().assertIsEnabled().performClick()

        val repository = Syringe.get<HabitRepository>()
        // The write runs off the main thread; its result comes back through the main looper.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); events.isNotEmpty() }
        val board = repository.getActiveBoards().single { it.name == "Stretch" }
        assertEquals("after work", board.description)
        assertEquals("min", board.unit)
        assertEquals(15f, board.minLogQuantity)
        assertEquals(listOf<NavigationEvent>(NavigationEvent.NavigateBack), events)
    }
}
