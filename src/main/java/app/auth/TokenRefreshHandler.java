package app.auth;

import android.os.Handler;

/**
 * What a TokenRefresher runs on: its own thread's handler, the refresh task and the delay before
 * the next refresh.
 */
public final class TokenRefreshHandler {
    public final Logger logger = new Logger();
    public Handler handler;
    public Runnable refreshTask;
    public long delay;

    /** Posts the refresh task once more, after delay milliseconds. */
    public final void scheduleRefresh() {
        this.handler.removeCallbacks(this.refreshTask);
        this.handler.postDelayed(this.refreshTask, this.delay);
    }

    public static final class Logger {
        public final void log(String message, Object[] args) {
            android.util.Log.v("TokenRefresher", String.format(message, args));
        }
    }
}
