package app.habit.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.callComposable
import com.evrivia.R

/**
 * Button contents that need nothing from their caller; [kind] picks the content.
 */
class HabitLambda(private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            // The onboarding back button: an arrow and its label.
            27 -> callComposable(composer) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                Text(stringResource(R.string.back))
            }
            // The invisible spacer button of the onboarding header shows nothing.
            28 -> Unit
            else -> throw IllegalArgumentException("unknown content kind $kind")
        }
    }
}
