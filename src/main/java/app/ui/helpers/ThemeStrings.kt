package app.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The string lookups that `app/board/actions2/BoardUiLambda.kt` calls on `ThemeHelpers`
 * (`ThemeHelpers.kt`, which holds them as top-level functions, stays out of the build).
 */
object ThemeHelpers {
    @Composable
    fun getStringRes(resId: Int): String = stringResource(resId)
}
