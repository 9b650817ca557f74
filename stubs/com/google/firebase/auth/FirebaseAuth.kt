// Stand-in for Firebase Authentication (firebase-auth is not on Maven Central): accounts live in memory; anonymous (guest) sign-in always works, and a Google ID token signs in the Google account it names.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Unlike Firebase Authentication, this stub keeps users and the signed-in user only in memory, so
 * nothing survives a restart. Each signInAnonymously call makes a new guest even when a guest is
 * already signed in, where Firebase returns that guest. Every returned Task is already complete,
 * and listeners run on the calling thread rather than the UI thread.
 */
class FirebaseAuth private constructor() {
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    /** Users by uid, and the uid each Google account (by e-mail) belongs to. */
    private val users = mutableMapOf<String, FirebaseUser>()
    private val googleAccounts = mutableMapOf<String, String>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    fun signInAnonymously(): Task<AuthResult> {
        val user = synchronized(this) {
            FirebaseUser(this, newUid(), isAnonymous = true, displayName = null, email = null).also { users[it.uid] = it }
        }
        return signedIn(user)
    }

    /** Signs in the owner of the credential's Google account, creating the user on its first sign-in. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val account = (credential as? GoogleAuthCredential)?.account()
            ?: return Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."))
        val user = synchronized(this) {
            googleAccounts[account.email]?.let { users[it] }
                ?: FirebaseUser(this, newUid(), isAnonymous = false, displayName = account.name, email = account.email).also {
                    users[it.uid] = it
                    googleAccounts[account.email] = it.uid
                }
        }
        return signedIn(user)
    }

    fun signOut() {
        currentUser = null
        notifyListeners()
    }

    internal fun link(user: FirebaseUser, credential: AuthCredential): Task<AuthResult> {
        val account = (credential as? GoogleAuthCredential)?.account()
            ?: return Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."))
        synchronized(this) {
            val owner = googleAccounts[account.email]
            if (owner != null && owner != user.uid) {
                return Tasks.forException(
                    FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.")
                )
            }
            googleAccounts[account.email] = user.uid
            user.becomeGoogleUser(account.name, account.email)
        }
        notifyListeners()
        return Tasks.forResult(AuthResult(user))
    }

    internal fun delete(user: FirebaseUser): Task<Void> {
        synchronized(this) {
            users.remove(user.uid)
            googleAccounts.values.removeAll { it == user.uid }
        }
        if (currentUser?.uid == user.uid) signOut()
        return Tasks.forResult(null)
    }

    private fun signedIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        notifyListeners()
        return Tasks.forResult(AuthResult(user))
    }

    private fun notifyListeners() = listeners.forEach { it.onAuthStateChanged(this) }

    private fun newUid() = UUID.randomUUID().toString().replace("-", "").take(28)

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}
