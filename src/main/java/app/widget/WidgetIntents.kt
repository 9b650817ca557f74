package app.widget

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.glance.LocalContext
import app.compose.callComposable
import com.evrivia.habittracker.mainActivity.MainActivity

/** What the widget's taps start. */
object WidgetIntents {
    /** Opens the app (MainActivity) from the widget; extras name where it goes. */
    fun launchIntent(composer: Composer): Intent {
        val context: Context = callComposable(composer) { LocalContext.current }
        return Intent(context, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
