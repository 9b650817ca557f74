@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.board.actions

import androidx.compose.runtime.Composer

/**
 * The composable body that `app.config2.ConfigHolder.sharedConfig` wraps; [kind] names the body.
 * No file says what kind 2 draws, so it emits nothing and skips when its input is unchanged.
 */
class BoardActionLambda(val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    }
}
