// Stand-in for the in-app feedback SDK (not on Maven Central): keeps the activity, the view it
// would capture for a report, the last screen it was told about and the feedback it was given;
// sends nothing.
package feedback

import android.app.Activity
import android.view.View

class FeedbackService(val activity: Activity) {
    /** Supplies the view a feedback report would capture. */
    var viewProvider: (() -> View)? = null

    /** The screen id passed by the last onActivityStarted call. */
    var currentScreen: String? = null
        private set

    fun onActivityStarted(screen: String) {
        currentScreen = screen
    }

    /** The feedback messages given to [sendFeedback], oldest first. */
    val sentFeedback = mutableListOf<String>()

    fun sendFeedback(message: String) {
        sentFeedback += message
    }
}
