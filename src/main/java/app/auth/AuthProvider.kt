package app.auth

import app.defaults.ToneSpec

/**
 * Who is signed in, and the guest sign-up used when nobody is.
 */
interface AuthProvider {
    /** The signed-in user, or null when nobody is signed in. */
    fun getUser(): ToneSpec?

    /** Signs in a new guest (anonymous) account. */
    suspend fun guestSignUp(): Result<ToneSpec>
}
