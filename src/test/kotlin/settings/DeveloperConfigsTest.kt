/*
 * Tests the developer configs screen under Advanced settings and the RemoteConfigProvider behind
 * it. The provider keeps local values apart from remote ones, and its active type decides which
 * set getBoolean and getDouble read: REMOTE until LOCAL is chosen. On screen, the Local switch
 * selects the source, and each flag's switch writes a local override. The tests only click
 * switches that carry no Disabled property. Switches are found by their row's position.
 */
package settings

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.config3.RemoteConfigProvider
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.ConfigServiceType
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.R
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.startUpEnded
import com.evrivia.habittracker.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.ConfigParam

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class DeveloperConfigsTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each read asks the container for the provider.
     */
    private val config get() = Syringe.get<RemoteConfigProvider>()

    @Before
    fun onboarded() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        Syringe.get<HabitRepository>().saveBoard(Board(id = "b1", name = "Run"))
    }

    /**
     * Waits up to 15 seconds for any node matching the matcher.
     */
    private fun waitFor(matcher: androidx.compose.ui.test.SemanticsMatcher) = compose.waitUntil(15_000) {
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Home must show the board and start-up must have ended before Settings, and then Advanced
     * settings, are opened.
     */
    private fun openDeveloperConfigs(scenario: ActivityScenario<MainActivity>) {
        waitFor(hasText("Run"))
        // Start-up also sets the config source once its remote fetch is over: as on a device,
        // where the splash covers the screen until then, the source is switched after it.
        compose.waitUntil(15_000) { startUpEnded(scenario) }
        compose.onNodeWithContentDescription(context.getString(R.string.home_settings)).performClick()
        waitFor(hasScrollToNodeAction())
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(context.getString(R.string.advanced_settings)))
        compose.onNodeWithText(context.getString(R.string.advanced_settings)).performClick()
    }

    // The switch on the same row as [label]: the rows' texts and switches are siblings.
    private fun switchBeside(label: String): androidx.compose.ui.test.SemanticsNodeInteraction {
        // Takes the vertical centre of the label's node; the switch whose bounds cover that y is
        // on the same row.
        val row = compose.onNodeWithText(label).fetchSemanticsNode().boundsInRoot.center.y
        val switches = compose.onAllNodes(isToggleable())
        // indexOfFirst gives -1 when no switch spans that y, and switches[-1] then fails the test.
        val index = switches.fetchSemanticsNodes().indexOfFirst { row in it.boundsInRoot.top..it.boundsInRoot.bottom }
        return switches[index]
    }

    @Test
    fun aLocalFlagOverrideOpensExportForAnUnpaidAccount() {
        val importExport = ConfigParam.ENABLE_IMPORT_EXPORT_DATA_GOOGLE_USERS
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openDeveloperConfigs(scenario)

            waitFor(hasText("Local"))
            // The screen's first load waits on a remote fetch that fails offline after a while: click
            // until the override is stored.
            compose.waitUntil(60_000) {
                val local = switchBeside("Local").fetchSemanticsNode().config
                val flag = switchBeside(importExport.key).fetchSemanticsNode().config
                // An Off state with no Disabled property means Local is off and can be switched.
                if (local.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off && SemanticsProperties.Disabled !in local) {
                    switchBeside("Local").performClick()
                } else if (SemanticsProperties.Disabled !in flag && config.getBoolean(importExport) != true) {
                    switchBeside(importExport.key).performClick()
                }
                config.getBoolean(importExport) == true
            }

            // Back to Settings, which counts as shown once its version row for 1.0 appears.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor(hasText(context.getString(R.string.settings_version, "1.0")))
            val list = compose.onAllNodes(hasScrollToNodeAction()).onFirst()
            // Scrolling to premium_locked first shows the account is still unpaid when export is
            // clicked.
            list.performScrollToNode(hasText(context.getString(R.string.premium_locked)))
            list.performScrollToNode(hasText(context.getString(R.string.export_data_title)))
            compose.onNodeWithText(context.getString(R.string.export_data_title)).performClick()
            compose.waitForIdle()
            scenario.onActivity {
                // The folder picker opening shows the local flag let export through without
                // payment.
                assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(it).nextStartedActivityForResult.intent.action)
            }
        }
    }

    @Test
    fun theSavedLocalSourceStaysShownOnceTheScreenHasLoaded() {
        val param = ConfigParam.SHOW_IN_APP_CANNY
        // The local value is stored and LOCAL made active before launch, so the screen must show
        // the saved choice after loading.
        config.setLocalValue(param, true)
        config.setActiveType(ConfigServiceType.LOCAL)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openDeveloperConfigs(scenario)
            waitFor(hasText(param.key))
            // The flag shows its local value once the load has ended.
            compose.waitUntil(60_000) { switchBeside(param.key).fetchSemanticsNode().config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }
            compose.waitForIdle()
            // After the load, both switches are enabled, and Local reads as on.
            switchBeside("Local").assertIsOn().assertIsEnabled()
            switchBeside(param.key).assertIsEnabled()
        }
    }

    @Test
    fun theActiveSourceDecidesWhetherTheLocalOverrideIsRead() {
        val param = ConfigParam.SHOW_IN_APP_CANNY
        config.setLocalValue(param, true)
        // A double value, so getDouble is checked against local values too.
        config.setLocalValue(ConfigParam.CLOUD_BACKUP_AND_RESTORE_AFTER, 3_600_000.0)
        // Until a source is chosen the remote values are read, and offline there are none.
        assertEquals(ConfigServiceType.REMOTE, config.activeType)
        assertNull(config.getBoolean(param))

        config.setActiveType(ConfigServiceType.LOCAL)
        assertEquals(true, config.getBoolean(param))
        // A delta of 0.0 requires the exact stored value.
        assertEquals(3_600_000.0, config.getDouble(ConfigParam.CLOUD_BACKUP_AND_RESTORE_AFTER)!!, 0.0)
        // A parameter with no local value reads null even while LOCAL is active.
        assertNull(config.getBoolean(ConfigParam.SUBSCRIPTION_ENABLED))

        config.setActiveType(ConfigServiceType.REMOTE)
        // Switching back to REMOTE stops the local override from being read.
        assertNull(config.getBoolean(param))
    }
}
