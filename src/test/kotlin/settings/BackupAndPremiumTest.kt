/*
 * Exercises the premium gate on export and import in Settings, and a full export-then-import round
 * trip through the real activity. The system document picker is answered by hand: after a click,
 * the shadow activity's next started-for-result intent is checked for its action. It is then sent
 * back a RESULT_OK intent carrying a file URI from a temporary folder. Outcomes are read from
 * toasts and from DataStore. Paid status is set on the activity's billing manager before Settings
 * opens.
 */
package settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import app.storage.DataStore
import com.evrivia.data.services.database.LocalDB
import com.evrivia.domain.models.Board
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.R
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class BackupAndPremiumTest {
    private val compose = createEmptyComposeRule()
    private val folders = TemporaryFolder()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(folders).around(StartupProviders()).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Formats a string resource with optional format arguments, as the import-failed message
     * needs.
     */
    private fun text(id: Int, vararg args: Any) = context.getString(id, *args)

    @Before
    fun onboardedWithABoard() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        Syringe.get<HabitRepository>().saveBoard(Board(id = "b1", name = "Run"))
        // The system's type table, which a device has: a .json file is application/json.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("json", "application/json")
    }

    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Waits for Home to list the board, marks the account paid if asked, then opens Settings.
     * Settings counts as ready once the premium section title shows.
     */
    private fun openSettings(scenario: ActivityScenario<MainActivity>, paid: Boolean) {
        waitForText("Run")
        if (paid) scenario.onActivity { it.billingManager().setPaidForTest(true) }
        compose.onNodeWithContentDescription(text(R.string.home_settings)).performClick()
        waitForText(text(R.string.premium_title))
    }

    /**
     * performScrollTo brings the row into view before it is clicked.
     */
    private fun click(id: Int) = compose.onNodeWithText(text(id)).performScrollTo().performClick()

    // Answers the system document picker that the entry opened with [picked].
    private fun answerPicker(scenario: ActivityScenario<MainActivity>, expectedAction: String, picked: Intent) {
        // Idling first lets the click launch the picker; idling again afterwards lets the result
        // be handled before the caller checks toasts.
        compose.waitForIdle()
        scenario.onActivity {
            val shadow = shadowOf(it)
            val request = shadow.nextStartedActivityForResult
            assertEquals(expectedAction, request.intent.action)
            shadow.receiveResult(request.intent, Activity.RESULT_OK, picked)
        }
        compose.waitForIdle()
    }

    private fun waitForToast(text: String) = compose.waitUntil(15_000) { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun anUnpaidAccountMeetsThePremiumGateAndAPaidOnePasses() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openSettings(scenario, paid = false)
            compose.onNodeWithText(text(R.string.premium_locked)).assertExists()
            click(R.string.export_data_title)
            waitForToast(text(R.string.premium_required))
            // The gate refuses before any picker is launched.
            scenario.onActivity { assertNull(shadowOf(it).nextStartedActivityForResult) }

            // Back to Home, so the next openSettings finds the board again and sees the paid
            // state.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            openSettings(scenario, paid = true)
            compose.onNodeWithText(text(R.string.premium_active)).assertExists()
            click(R.string.settings_import)
            compose.waitForIdle()
            scenario.onActivity { assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(it).nextStartedActivityForResult.intent.action) }
        }
    }

    @Test
    fun exportedDataComesBackOnAFreshInstallAndAMalformedFileIsRefused() {
        val backups = folders.newFolder("backups")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openSettings(scenario, paid = true)
            click(R.string.export_data_title)
            // Export asks for a folder; answering with the temporary folder makes the export write
            // its file there.
            answerPicker(scenario, Intent.ACTION_OPEN_DOCUMENT_TREE, Intent().setData(Uri.fromFile(backups)))
            waitForToast(text(R.string.export_finished))
        }
        // Exactly one exported file is expected in the chosen folder.
        val exported = backups.listFiles()!!.single()
        assertEquals(Uri.fromFile(backups).toString(), Syringe.get<AppPreferences>().backupFolderPath)

        // A fresh install: no boards, and no backup folder chosen yet.
        Syringe.get<HabitRepository>().store.apply { database = LocalDB() }.save()
        Syringe.get<AppPreferences>().backupFolderPath = ""
        assertTrue(Syringe.get<DataStore>().loadOrCreate().getOrThrow().boards.isEmpty())

        // The content is valid JSON, but the .txt extension maps to text/plain, so the expected
        // toast shows the import refusing it by type.
        val notes = File(folders.root, "notes.txt").apply { writeText("{}") }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            // Paid is set again, on the new activity's billing manager.
            scenario.onActivity { it.billingManager().setPaidForTest(true) }
            compose.onNodeWithContentDescription(text(R.string.home_settings)).performClick()
            waitForText(text(R.string.premium_active))

            click(R.string.settings_import)
            answerPicker(scenario, Intent.ACTION_OPEN_DOCUMENT, Intent().setData(Uri.fromFile(notes)))
            waitForToast(text(R.string.import_failed, "file is not json, file.type=text/plain"))
            // The refused file leaves the store empty.
            assertTrue(Syringe.get<DataStore>().loadOrCreate().getOrThrow().boards.isEmpty())

            click(R.string.settings_import)
            answerPicker(scenario, Intent.ACTION_OPEN_DOCUMENT, Intent().setData(Uri.fromFile(exported)))
            waitForToast(text(R.string.import_finished))
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitForText("Run")
        }
        // After the import, the board saved in setup, b1, is back in the stored data.
        assertEquals(listOf("b1"), Syringe.get<DataStore>().loadOrCreate().getOrThrow().boards.map { it.id })
    }
}
