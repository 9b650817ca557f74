// Stand-in for Firebase Authentication's token refresh task (firebase-auth is not on Maven Central):
// the in-memory accounts of the sign-in stand-in hold no expiring token, so a refresh only logs.
package refresh;

import app.auth.TokenRefreshHandler;

public final class RefreshTask implements Runnable {
    public final TokenRefreshHandler handler;
    public final String appName;

    public RefreshTask(TokenRefreshHandler handler, String appName) {
        this.handler = handler;
        this.appName = appName;
    }

    @Override
    public void run() {
        handler.logger.log("Refreshing the token of %s", new Object[]{appName});
    }
}
