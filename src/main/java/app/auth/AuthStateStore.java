package app.auth;

/**
 * The shared store that AuthManager hands out; one per process.
 */
public final class AuthStateStore {
    public static final AuthStateStore INSTANCE = new AuthStateStore();
}
