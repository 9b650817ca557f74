package app.splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition

/**
 * What [SplashHandler] takes from the splash-screen library's base implementation (the library
 * keeps its own base class private): the activity, the keep-on-screen condition, and switching to
 * the theme that the activity's theme names as postSplashScreenTheme.
 */
abstract class SplashScreenBase(val b: Activity) {
    var c: KeepOnScreenCondition = KeepOnScreenCondition { false }

    /** Sets the condition that keeps the splash screen shown. */
    abstract fun F(state: KeepOnScreenCondition)

    /** Installs the splash screen on the activity. */
    abstract fun k()

    /** Applies postSplashScreenTheme when the current theme names one. */
    protected fun G(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(androidx.core.splashscreen.R.attr.postSplashScreenTheme, typedValue, true)) {
            val finalThemeId = typedValue.resourceId
            if (finalThemeId != 0) b.setTheme(finalThemeId)
        }
    }
}
