// Stand-in for Firebase Authentication (firebase-auth is not on Maven Central): a user of the in-memory accounts, a guest until a Google account is linked.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    isAnonymous: Boolean,
    displayName: String?,
    email: String?,
) {
    var isAnonymous: Boolean = isAnonymous
        private set
    var displayName: String? = displayName
        private set
    var email: String? = email
        private set

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = auth.link(this, credential)

    fun delete(): Task<Void> = auth.delete(this)

    internal fun becomeGoogleUser(name: String?, email: String) {
        isAnonymous = false
        displayName = name
        this.email = email
    }
}
