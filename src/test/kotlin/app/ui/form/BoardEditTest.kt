/*
 * Drives the board editor through the full app in Robolectric: each test marks onboarding done,
 * stores a board with one daily reminder, launches the main activity, opens the editor from the
 * card's long-press menu and checks what the repository holds after saving. The cases cover field
 * edits with a colour pick, adding a reminder through its own sheet, and the rules that keep Save
 * disabled.
 */
package app.ui.form

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.graphics.toArgb
import app.theme.PaletteColors
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardReminder
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class BoardEditTest {
    private val compose = createEmptyComposeRule()

    /**
     * StartupProviders is the outer rule, so it is in place before the compose rule starts and is
     * torn down after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    /**
     * A getter, so each use asks the container again rather than holding one instance.
     */
    private val repository get() = Syringe.get<HabitRepository>()

    @Before
    fun onboardedWithABoard() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        val reminder = BoardReminder.Daily("r1", true, "Read now", "", System.currentTimeMillis())
        // The board's minimum amount 2 and order 4 let later checks find the amount field by its
        // text and confirm untouched fields.
        repository.saveBoard(Board(id = "b1", name = "Read", unit = "pages", minLogQuantity = 2f, order = 4, reminders = listOf(reminder)))
    }

    /**
     * Waits up to 15 seconds for any node with this text.
     */
    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openEditor() {
        // "0 pages" shows the seeded board on Home before the long-press opens its menu.
        waitForText("0 pages")
        compose.onNodeWithText("Read").performTouchInput { longClick() }
        compose.onNodeWithText("Edit").performClick()
        waitForText("Edit habit")
    }

    @Test
    fun editFromTheCardMenuStoresTheBoardAndHomeShowsIt() {
        // Reminders can be switched only with the exact-alarm grant.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ActivityScenario.launch(MainActivity::class.java).use {
            openEditor()
            compose.onNodeWithText("Read").performTextReplacement("Study")
            // The amount field is found by its current text, the seeded 2.
            compose.onNodeWithText("2").performTextReplacement("5")
            // The seeded reminder's switch is the only toggleable node, so this turns it off.
            compose.onNode(isToggleable()).performClick()
            // The colour grid opens under the colour's label; a tap picks the third colour.
            compose.onNodeWithText("Change").performClick()
            compose.onAllNodesWithContentDescription("Color")[2].performClick()
            compose.onNodeWithText("Save").performClick()
            waitForText("Study")
            // Save closed the editor.
            compose.onNodeWithText("Edit habit").assertDoesNotExist()
        }
        val stored = repository.getBoardById("b1")!!
        assertEquals("Study", stored.name)
        assertEquals(5f, stored.minLogQuantity)
        // The reminder switched off is stored off; untouched fields keep their values.
        assertEquals(listOf(false), stored.reminders.map { it.active })
        assertEquals("pages" to 4, stored.unit to stored.order)
        // Index 2 of the grid is matched to the third palette colour, stored as an ARGB int.
        assertEquals(PaletteColors.colors[2].toArgb(), stored.color)
    }

    @Test
    fun addReminderOpensTheReminderEditorAndSaveStoresTheNewReminder() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ActivityScenario.launch(MainActivity::class.java).use {
            openEditor()
            compose.onNodeWithText("Add reminder").performClick()
            waitForText("Title")
            compose.onNodeWithText("Title").performTextReplacement("Evening pages")
            // The sheet's Save stands after the form's.
            compose.onAllNodesWithText("Save").onLast().performClick()
            waitForText("Evening pages")
            compose.onNodeWithText("Save").performClick()
            // "0 pages" again means the form closed back to Home.
            waitForText("0 pages")
        }
        val stored = repository.getBoardById("b1")!!.reminders
        // The new reminder is appended after the existing one.
        assertEquals(listOf("Read now", "Evening pages"), stored.map { it.notificationTitle })
    }

    @Test
    fun saveNeedsANameAndADefaultAmountAboveZero() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openEditor()
            // Without the exact-alarm grant the reminder's switch is off limits.
            compose.onNode(isToggleable()).assertIsNotEnabled()
            val save = compose.onNodeWithText("Save")
            save.assertIsEnabled()
            // A name of only spaces counts as missing.
            compose.onNodeWithText("Read").performTextReplacement("  ")
            save.assertIsNotEnabled()
            // With the text gone, the name field is found by its label.
            compose.onNodeWithText("Name").performTextReplacement("Study")
            compose.onNodeWithText("2").performTextReplacement("0")
            save.assertIsNotEnabled()
            // A non-number amount also blocks Save.
            compose.onNodeWithText("0").performTextReplacement("abc")
            save.assertIsNotEnabled()
            // A comma as decimal separator is accepted: "1,5" is stored as 1.5.
            compose.onNodeWithText("abc").performTextReplacement("1,5")
            save.assertIsEnabled().performClick()
            waitForText("Study")
        }
        assertEquals(1.5f, repository.getBoardById("b1")!!.minLogQuantity)
    }
}
