/*
 * Recomposes the onboarding screen when the Compose runtime restarts it. An instance keeps the
 * arguments of OnboardingScreen's last call and, given a composer, calls OnboardingScreen again
 * with them. It also passes on that call's changed flags with bit 0 set, through
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.board.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.destinations.BoardSource
import app.reminders2.OnboardingScreen
import app.reminders2.UiEffect
import app.sync.MainNavigationHandler
import kotlinx.coroutines.flow.Flow
import onboarding.OnboardingScreenState

/**
 * Recomposes the onboarding screen with the arguments of its last composition ([kind] 9).
 */
class ComposeLambda8(
    private val modifier: Modifier,
    private val state: OnboardingScreenState,
    private val navigationState: BoardSource,
    private val messages: Flow<UiEffect>,
    private val uiEvent: (Any) -> Unit,
    private val mainNavigationHandler: MainNavigationHandler,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The runtime's force argument is not read; the stored changed flags with bit 0 set already
     * make the body run rather than skip.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Only kind 9 is handled; any other kind throws IllegalArgumentException when invoked.
        when (kind) {
            9 -> OnboardingScreen(
                modifier, state, navigationState, messages, uiEvent, mainNavigationHandler,
                composer, updateChangedFlags(changed or 1),
            )
            else -> throw IllegalArgumentException("unknown restart kind $kind")
        }
    }
}
