/*
 * Stores the arguments of one OnboardingHeader composition and replays them when Compose restarts
 * that scope; the file suppression lets it call the runtime's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.reminders2.OnboardingHeader
import onboarding.NavigationButtonsState

/**
 * Recomposes the onboarding header with the arguments of its last composition ([kind] 10).
 */
class RestartLambda(
    private val modifier: Modifier,
    private val state: NavigationButtonsState,
    private val onBackClick: () -> Unit,
    private val onNextClick: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Only kind 10 is handled; any other kind throws.
        when (kind) {
            // Setting bit 0 of changed forces the header to recompose rather than skip on
            // unchanged arguments.
            10 -> OnboardingHeader(modifier, state, onBackClick, onNextClick, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("unknown restart kind $kind")
        }
    }
}
