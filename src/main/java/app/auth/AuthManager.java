/*
 * Holds the shared AuthStateStore, and on construction creates BrowserSessionStore.instance when
 * that static field is still null, so code reading it afterwards finds an object.
 */
package app.auth;

public final class AuthManager {
    public static final AuthManager INSTANCE = new AuthManager();
    public final AuthStateStore store;

    public AuthManager() {
        AuthStateStore authStateStore = AuthStateStore.INSTANCE;
        if (BrowserSessionStore.instance == null) {
            BrowserSessionStore.instance = new BrowserSessionStore();
        }
        this.store = authStateStore;
    }
}
