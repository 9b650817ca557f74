package splash

import android.app.Activity
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.di.Syringe
import app.preferences.AppPreferences
import app.splash.SplashHandler
import com.evrivia.habittracker.PHONE
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.startUpEnded
import com.evrivia.habittracker.mainActivity.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class SplashTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    private fun contentOf(activity: Activity) = activity.findViewById<View>(android.R.id.content)!!

    @Test
    fun theSplashHoldsTheFirstFrameUntilStartUpIsDoneAndThenLetsGo() {
        // Onboarded: onboarding's card loop would outlive the test and leak into the next ones.
        Syringe.get<AppPreferences>().onboardingVersion = 1
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // The app's splash gives up the frame once its start-up work has ended.
            compose.waitUntil(10_000) { startUpEnded(scenario) }
            scenario.onActivity { activity ->
                var keep = true
                SplashHandler(activity).F { keep }
                val observer = contentOf(activity).viewTreeObserver
                assertTrue(observer.dispatchOnPreDraw())
                keep = false
                assertFalse(observer.dispatchOnPreDraw())
                // Released once, the listener is gone: the condition no longer holds frames back.
                keep = true
                assertFalse(observer.dispatchOnPreDraw())
            }
        }
    }
}
