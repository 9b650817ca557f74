package app.auth;

import com.google.android.gms.internal.firebase_auth_api.zzahn;

import Z5.l_2;

public interface AuthResultCallback {
    /**
     * Receives a response together with the user value it applies to.
     */
    void onAuthResult(zzahn response, l_2 user);
}
