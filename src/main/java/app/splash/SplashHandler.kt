/*
 * Adapts the splash base class to MainActivity through two overrides. F stores the keep-on-screen
 * condition and (re)registers a pre-draw listener on the content view. k resolves theme values
 * into a TypedValue and attaches SplashDecorListener to the decor view.
 */
package app.splash

import app.splash.SplashScreenBase as c_2
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.evrivia.habittracker.mainActivity.MainActivity
import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition as b_2

class SplashHandler(activity: MainActivity): c_2(activity){
    /**
     * Built once per handler, so every k() call attaches the same instance, which removes itself
     * after the splash view shows.
     */
    val hierarchyListener = SplashDecorListener(this, activity)
    var preDrawListener: SplashPreDrawListener? = null

    override fun F(state: b_2) {
        c = state
        val androidContent =
            (b as MainActivity).findViewById<View>(android.R.id.content)!!
        val observer = androidContent.viewTreeObserver
        // Dropping the previous listener first keeps at most one of this handler's pre-draw
        // listeners registered. The isAlive check avoids calling a dead observer, which would
        // throw IllegalStateException.
        if (preDrawListener != null && observer.isAlive) {
            observer.removeOnPreDrawListener(preDrawListener!!)
        }
        preDrawListener = SplashPreDrawListener(this, androidContent, 1)
        observer.addOnPreDrawListener(preDrawListener!!)
    }

    override fun k() {
        val activity = b as MainActivity
        val typedValue = TypedValue()
        val theme = activity.theme
        G(
            theme, typedValue
        )
        val decorGroup: ViewGroup = activity.window.decorView as ViewGroup

        // Replaces any hierarchy listener already set on the decor view.
        decorGroup.setOnHierarchyChangeListener(hierarchyListener)

    }
}
