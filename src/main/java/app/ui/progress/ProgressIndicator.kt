package app.ui.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.callComposable

/**
 * Progress through a sequence of [total] steps; [index] is the current step, counted from 0.
 */
object ProgressIndicator {
    fun draw(total: Int, index: Int, modifier: Modifier, composer: Composer, changed: Int) {
        val fraction = if (total <= 0) 0f else ((index + 1).toFloat() / total).coerceIn(0f, 1f)
        callComposable(composer) {
            LinearProgressIndicator(progress = { fraction }, modifier = modifier.fillMaxWidth(0.6f))
        }
    }
}
