/*
 * Walks from Home into the appearance settings, picks an hour format, first day of week, grid
 * layout, AMOLED theme and a seed colour, and checks each choice in the stored preferences and in
 * the running app's week selector and settings repository. It then backs out twice and checks that
 * Home lays the two seeded boards side by side.
 */
package boardscreen

import androidx.compose.ui.test.hasText
import com.evrivia.domain.models.Board
import app.habit.repo.HabitRepository
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.calendar.WeekSelector
import app.defaults.BoardsViewStyle
import app.defaults.DefaultHeatmapColors
import app.di.Syringe
import app.preferences.AppPreferences
import com.evrivia.core.models.HourFormat
import com.evrivia.core.models.SystemTheme
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import java.time.DayOfWeek
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.SettingsRepository

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class SettingsTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    /**
     * Scrolls the node into view first, since the settings list may place it off screen.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun appearanceChoicesFromHomeAreStoredAndApplied() {
        val prefs = Syringe.get<AppPreferences>()
        prefs.onboardingVersion = 1
        // Two boards are needed for the grid check at the end.
        Syringe.get<HabitRepository>().saveBoard(Board(id = "b1", name = "Read", unit = "pages", createdDate = System.currentTimeMillis()))
        Syringe.get<HabitRepository>().saveBoard(Board(id = "b2", name = "Walk", unit = "km", createdDate = System.currentTimeMillis()))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("Settings").performClick()
            // The appearance is an entry of the settings.
            compose.waitUntil(15_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Appearance")).fetchSemanticsNodes().isNotEmpty() }
            click("Appearance")
            // The hour-format options show enum names as labels; HOUR_24 appearing means the
            // appearance page is up.
            compose.waitUntil(15_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("HOUR_24")).fetchSemanticsNodes().isNotEmpty() }

            // Labels for hour format, day and theme are their enum names.
            click("HOUR_24")
            click("SUNDAY")
            click("Grid")
            click("AMOLED")
            val seed = DefaultHeatmapColors.values.last()
            // Masks off alpha and prints six upper-case hex digits, so a seed of 0xFF3377FF is
            // matched as #3377FF inside the swatch's description.
            compose.onNode(hasContentDescription(String.format("#%06X", seed and 0xFFFFFF), substring = true))
                .performScrollTo().performClick()
            // Lets the clicks' effects settle before reading the stored values.
            compose.waitForIdle()

            assertEquals(HourFormat.HOUR_24, prefs.hourFormat)
            assertEquals(DayOfWeek.SUNDAY, prefs.selectedFirstDayOfWeek)
            assertEquals(BoardsViewStyle.GRID, prefs.boardsViewStyle)
            assertEquals(SystemTheme.AMOLED, prefs.systemTheme)
            // The week now starts on the chosen day, and the running app follows the new theme.
            assertEquals(DayOfWeek.SUNDAY, Syringe.get<WeekSelector>().weekDays.first())
            assertEquals(SystemTheme.AMOLED, Syringe.get<SettingsRepository>().systemTheme.value)
            assertEquals(seed, prefs.appSeedColor)
            // The seed reaches both the stored preference and the theme colour flow.
            assertEquals(seed, Syringe.get<SettingsRepository>().themeColor.value)

            // Back leaves the appearance for the settings, and the settings for Home.
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            // The appearance page is gone and the settings entry shows again.
            compose.waitUntil(15_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("HOUR_24")).fetchSemanticsNodes().isEmpty() }
            compose.waitUntil(15_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Appearance")).fetchSemanticsNodes().isNotEmpty() }
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(15_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Appearance")).fetchSemanticsNodes().isEmpty() }
            // The Settings button again means Home is showing.
            compose.onNodeWithContentDescription("Settings").assertExists()
            // Home shown again lays its boards out in the chosen grid: the two boards side by side.
            compose.waitUntil(15_000) {
                // Top edge of the first node with each name; null until that board is laid out.
                val tops = listOf("Read", "Walk").map { name ->
                    compose.onAllNodes(hasText(name)).fetchSemanticsNodes().firstOrNull()?.boundsInRoot?.top
                }
                // Both present and at the same top means the boards share a row.
                tops[0] != null && tops[0] == tops[1]
            }
        }
    }
}
