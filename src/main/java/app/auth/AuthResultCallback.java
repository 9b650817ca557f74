/*
 * Callback that receives an AuthToken and a FirebaseUser in one call.
 */
package app.auth;

import app.token.AuthToken;

import com.google.firebase.auth.FirebaseUser;

public interface AuthResultCallback {
    void onAuthResult(AuthToken response, FirebaseUser user);
}
