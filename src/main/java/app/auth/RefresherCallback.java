/*
 * Adapts BackgroundDetector's background-state callback to one of two targets. For a
 * TokenRefresher, going to the background sets paused and cancels the queued refresh, and coming
 * back clears paused and requeues a refresh when retryCount is positive. For a Handler, the state
 * is forwarded as a message.
 */
package app.auth;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BackgroundDetector;

/**
 * kind decides how target is cast: 0 expects a TokenRefresher, and any other value expects a Handler.
 */
public final class RefresherCallback implements BackgroundDetector.BackgroundStateChangeListener {
    public final int kind;
    public final Object target;

    public RefresherCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackgroundStateChanged(boolean isBackground) {
        switch (this.kind) {
            case 0:
                // Stop refreshing while in the background, resume when back in the foreground.
                if (isBackground) {
                    ((TokenRefresher) this.target).paused = true;
                    // Removing refreshTask from the handler cancels a refresh that was posted but
                    // has not yet run.
                    TokenRefreshHandler tokenRefreshHandler = ((TokenRefresher) this.target).refresher;
                    tokenRefreshHandler.handler.removeCallbacks(tokenRefreshHandler.refreshTask);
                    return;
                } else {
                    ((TokenRefresher) this.target).paused = false;
                    TokenRefresher tokenRefresher = (TokenRefresher) this.target;
                    // With retryCount 0, returning to the foreground queues nothing.
                    if (tokenRefresher.retryCount > 0 && !tokenRefresher.paused) {
                        ((TokenRefresher) this.target).refresher.scheduleRefresh();
                        return;
                    }
                    return;
                }
            default:
                Handler handler = (Handler) this.target;
                // The message has what 1 and the boxed isBackground as obj, and it is handled on
                // the Handler's thread.
                handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(isBackground)));
                return;
        }
    }
}
