package widget

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.di.Syringe
import app.preferences.AppPreferences
import app.sync2.SyncManager
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.trackedEvents
import com.evrivia.habittracker.mainActivity.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class SyncStateTrackingTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    // A sync that cannot start (cloud upload off) is tracked by the start-up view model's handler.
    @Test
    fun aSyncThatCannotStartIsTrackedAsIgnored() {
        val tracked = trackedEvents()
        Syringe.get<AppPreferences>().onboardingVersion = 1
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            shadowOf(Looper.getMainLooper()).idle()
            Syringe.get<SyncManager>().syncLocalWithRemote()
            compose.waitUntil(15_000) {
                shadowOf(Looper.getMainLooper()).idle()
                synchronized(tracked) { tracked.any { "name=SyncStateChanged" in it && "state=Ignored" in it } }
            }
        }
    }
}
