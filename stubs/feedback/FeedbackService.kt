// Stand-in for the in-app feedback SDK (not on Maven Central): keeps the activity, the view it
// would capture for a report, and the last screen it was told about; sends nothing.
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
}
