package app.splash

import android.view.View
import android.view.ViewTreeObserver

/**
 * Holds the first frame of [contentView] back while the handler's keep-on-screen condition holds;
 * once it no longer holds, the listener removes itself and drawing goes on.
 */
class SplashPreDrawListener(
    private val handler: SplashHandler,
    private val contentView: View,
    kind: Int,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (handler.c.shouldKeepOnScreen()) return false
        contentView.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
