package app.auth;

/**
 * A listener for an account's token; AuthCallbacks joins it with AuthResultCallback.
 */
public interface TokenCallback {
}
