/*
 * Static helpers that open a SharedPreferences file named by a fixed prefix plus a caller's
 * suffix, and that empty such a file.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

public final class BrowserSessionStore {

    public static final BrowserSessionStore INSTANCE = new BrowserSessionStore();
    public static BrowserSessionStore instance;


    /**
     * Mode 0 is MODE_PRIVATE, and each distinct str opens a separate file.
     */
    public static SharedPreferences getSessionPreferences(Context context, String str) {
        return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore." + str, 0);
    }

    public static void clearPreferences(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        for (String str : sharedPreferences.getAll().keySet()) {
            edit.remove(str);
        }
        // apply commits all the removals together and writes them to disk asynchronously.
        edit.apply();
    }
}
