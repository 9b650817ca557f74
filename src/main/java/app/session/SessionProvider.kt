package app.session

import app.auth.AuthProvider
import app.defaults.ToneSpec

/**
 * The account the app works for, as the sign-in service reports it.
 */
class SessionProvider(private val authProvider: AuthProvider) {
    /** The signed-in user, or null when nobody is signed in. */
    fun currentUser(): ToneSpec? = authProvider.getUser()
}
