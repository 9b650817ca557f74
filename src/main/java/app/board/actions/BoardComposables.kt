/*
 * Holds the contents of the home top bar's buttons as composable lambdas. There are text labels
 * for the reorder mode's done and cancel buttons, and icons for the update and settings actions.
 */
package app.board.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrivia.habittracker.R

/** The contents of the home top bar's buttons. */
object BoardComposables {
    /**
     * Typed as RowScope content so it can fill a text button's content slot directly.
     */
    val selectionStartContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.home_reorder_done)) }
    val selectionEndContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.home_reorder_cancel)) }
    /**
     * The description is read from resources at composition, so it follows the current locale.
     */
    val optionalActionContent: @Composable () -> Unit = {
        Icon(Icons.Default.SystemUpdate, contentDescription = stringResource(R.string.home_update_available))
    }
    val actionContent: @Composable () -> Unit = {
        Icon(Icons.Default.Settings, contentDescription = stringResource(R.string.home_settings))
    }
}
