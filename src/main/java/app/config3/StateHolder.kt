package app.config3

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the signed-in user's profile for the app's services.
 */
class StateHolder(private val context: Context) {
    /** The signed-in user's own preferences file, chosen when the user is applied. */
    val source = UserPreferences(context)

    class UserPreferences(val context: Context) {
        /** Null until a user with a non-blank id is applied. */
        @Volatile
        var prefs: SharedPreferences? = null
    }
}
