/*
 * Provides the first and last onboarding pages as plain functions that run their content through
 * callComposable with the Composer they are given. The first page swaps from the welcome animation
 * to the intro once the welcome reports that it is done. The last page hands everything to
 * PreferencesPage along with the caller's events and finish action.
 */
package app.onboarding.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.compose.callComposable
import onboarding.OnboardingScreenState

/**
 * The pages around the onboarding questions.
 */
object OnboardingScreens {
    /**
     * Page 0: the welcome animation, then the intro; the intro's button calls [onClick].
     */
    fun firstPage(changed: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier, state: OnboardingScreenState) {
        callComposable(composer) {
            // rememberSaveable keeps the flag across configuration changes and process recreation.
            // A rotated screen therefore stays on the intro instead of replaying the welcome.
            var welcomeDone by rememberSaveable { mutableStateOf(false) }
            // The switch is animated when the flag flips to true. Nothing here sets it back, so
            // the welcome is shown at most once per saved state.
            AnimatedContent(targetState = welcomeDone, label = "onboarding first page") { done ->
                if (done) {
                    IntroScreen(modifier.fillMaxSize(), state, onClick)
                } else {
                    WelcomeScreen(state, { welcomeDone = true }, modifier.fillMaxSize())
                }
            }
        }
    }

    /**
     * The page after the questions: the user's choices, confirmed with [onClick].
     */
    fun lastPage(
        changed: Int,
        onClick: () -> Unit,
        composer: Composer,
        modifier: Modifier,
        state: OnboardingScreenState,
        onEvent: (Any) -> Unit,
    ) {
        callComposable(composer) {
            PreferencesPage(state, onEvent, onClick, modifier.fillMaxSize())
        }
    }
}
