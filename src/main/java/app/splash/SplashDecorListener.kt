/*
 * Watches the children added to MainActivity's decor view and reacts only to a SplashScreenView.
 * When one appears, it runs an insets computation on that view's root and then detaches itself
 * from the decor view, so later additions are ignored. SplashHandler.k() installs the listener.
 */
package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.evrivia.habittracker.mainActivity.MainActivity

class SplashDecorListener(val delegate: SplashHandler,
                          val activity : MainActivity
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        if (child is SplashScreenView) {
            // The result is not used; only the insets computation on the root view is performed.
            val isSystemBarsBehaviorNeeded = delegate.let {
                val insets: WindowInsets = WindowInsets.Builder().build()
                // The rect starts with extreme bounds and is passed as the output rect, so the
                // call may overwrite it.
                val viewBounds = Rect(
                    Int.MIN_VALUE,
                    Int.MIN_VALUE,
                    Int.MAX_VALUE, Int.MAX_VALUE
                )
                val finalInsets: WindowInsets? =
                    child.getRootView().computeSystemWindowInsets(insets, viewBounds)
                // True only when the call returns the very same insets object and leaves the rect
                // empty.
                insets === finalInsets && viewBounds.isEmpty
            }
            val decorGroup: ViewGroup = activity.window.decorView as ViewGroup


            // Clearing the listener here means the check runs at most once per attach.
            decorGroup.setOnHierarchyChangeListener(null)
        }
    }

    /**
     * Removals need no handling.
     */
    override fun onChildViewRemoved(
        parent: View,
        child: View
    ) {
    }
}
