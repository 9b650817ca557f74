package app.board.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The texts of the export screen, read in the current configuration. */
internal object ThemeHelpers {
    @Composable
    fun getStringRes(@StringRes id: Int): String = stringResource(id)
}
