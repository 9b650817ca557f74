/*
 * Creates a TokenRefreshHandler that runs on its own looper and ties it to the app's foreground
 * state. The constructor starts a HandlerThread, binds a RefreshTask to the app name and sets a
 * 300000 ms (five minute) delay. It then registers a kind-0 RefresherCallback, which toggles
 * paused and reads retryCount.
 */
package app.auth;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import com.google.firebase.FirebaseApp;

import refresh.RefreshTask;

public final class TokenRefresher {
    public final TokenRefreshHandler refresher;
    /**
     * The volatile fields make writes from the background-state callback visible to other threads.
     */
    public volatile boolean paused;
    public volatile int retryCount;

    public TokenRefresher(FirebaseApp app) {
        Context context = app.getApplicationContext();
        TokenRefreshHandler tokenRefreshHandler = new TokenRefreshHandler();
        tokenRefreshHandler.logger.log("Initializing TokenRefresher", new Object[0]);
        HandlerThread handlerThread = new HandlerThread("TokenRefresher", 10);
        // The thread must be started first, because getLooper returns null for a thread that is
        // not alive.
        handlerThread.start();
        tokenRefreshHandler.handler = new Handler(handlerThread.getLooper());
        tokenRefreshHandler.refreshTask = new RefreshTask(tokenRefreshHandler, app.getName());
        tokenRefreshHandler.delay = 300000L;
        this.paused = false;
        this.retryCount = 0;
        this.refresher = tokenRefreshHandler;
        // The detector is initialized with the Application before getInstance is used to add the
        // listener.
        BackgroundDetector.initialize((Application) context.getApplicationContext());
        BackgroundDetector.getInstance().addListener(new RefresherCallback(this, 0));
    }
}
