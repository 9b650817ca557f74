/*
 * A single type for objects that implement both TokenCallback and AuthResultCallback.
 */
package app.auth;

public interface AuthCallbacks extends TokenCallback, AuthResultCallback {
}
