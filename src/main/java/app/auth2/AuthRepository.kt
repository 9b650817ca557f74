/*
 * Links an anonymous Firebase guest to a Google account, and forwards every other AuthSource call
 * to the delegate. signInWithGoogle gets a Google ID token through Credential Manager, wraps it as
 * a Firebase credential and passes it to linkAccount, which links it to the current anonymous
 * user. If Firebase says the account already belongs to someone else, replaceGuestAccount signs in
 * with that account instead and reports both ids to the caller's callback. Each public method
 * returns a Result rather than throwing, but CancellationException is rethrown so coroutine
 * cancellation still propagates.
 */
package app.auth2

import app.auth.AuthProvider as AuthSource
import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.tasks.await
import logging.AppLogger
import app.defaults.IdentifiedItem
import com.evrivia.habittracker.R
import java.util.concurrent.CancellationException

/**
 * Because of `by delegate`, any AuthSource member not written here, such as guestSignUp, runs on
 * the delegate.
 */
class AuthRepository(
    private val activity: Activity,
    private val delegate: AuthSource,
) : AuthSource by delegate {

    private val auth = FirebaseAuth.getInstance()
    /**
     * Lazy, so the manager is only created on the first Google sign-in attempt, using the held
     * activity.
     */
    private val credentialManager: CredentialManager by lazy { CredentialManager.create(activity) }

    private suspend fun getGoogleIdToken(): Result<String> {
        try {
            val webClientId = activity.getString(R.string.default_web_client_id)
            val option = GetSignInWithGoogleOption.Builder(webClientId).build()
            // This suspends while the sign-in UI is shown, and a failure or a dismissal throws;
            // the catch below turns that into a failed Result.
            val response = credentialManager.getCredential(activity, GetCredentialRequest(listOf(option)))
            val credential = response.credential
            // The Google ID token comes as a CustomCredential whose type string decides how it is
            // parsed; any other class or type becomes a failure.
            if (credential !is CustomCredential) {
                return Result.failure(Exception("Unexpected credential class: ${credential.javaClass.simpleName}"))
            }
            if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                val googleCredential = GoogleIdTokenCredential.createFrom(credential.data)
                AppLogger.logger.debug("Google credential received successfully", null)
                return Result.success(googleCredential.idToken)
            }
            return Result.failure(Exception("Unexpected credential type: ${credential.type}"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    suspend fun linkAccount(
        credential: AuthCredential,
        onGuestReplaced: suspend (String, String) -> Unit,
    ): Result<IdentifiedItem> {
        try {
            // Preconditions: a user must be signed in and must be anonymous, otherwise the method
            // fails without calling Firebase.
            val currentUser = auth.currentUser ?: return Result.failure(Exception("No current user"))
            if (!currentUser.isAnonymous) return Result.failure(Exception("not guest user"))

            // The inner try keeps the link error as a value, so its message can be checked below
            // instead of going to the outer catch.
            val result = try {
                Result.success(currentUser.linkWithCredential(credential).await())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            val error = result.exceptionOrNull()
            if (error == null) {
                val user = result.getOrNull()?.user ?: return Result.failure(userLookupError)
                return Result.success(user.toUserData())
            }
            // The Google account already belongs to another user: switch to it instead of linking
            if (error.message?.contains("credential is already associated with a different user account") == true) {
                AppLogger.logger.info("failed to link with credentials")
                return replaceGuestAccount(currentUser, credential, onGuestReplaced)
            }
            // Any other link error, such as a network failure, ends up here, and the original
            // exception is not passed on.
            return Result.failure(Exception("Failed to link account"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    suspend fun signInWithGoogle(onGuestReplaced: suspend (String, String) -> Unit): Result<IdentifiedItem> {
        try {
            val idToken = getGoogleIdToken()
            // Returning early here means getOrThrow on the next line only runs on a success.
            idToken.exceptionOrNull()?.let { return Result.failure(it) }
            // Only the ID token is used; the access token argument is null.
            return linkAccount(GoogleAuthProvider.getCredential(idToken.getOrThrow(), null), onGuestReplaced)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /**
     * Signs in with the credential directly, passes the guest uid and the new user's id
     * to [onGuestReplaced], then deletes the old guest user.
     */
    suspend fun replaceGuestAccount(
        guestUser: FirebaseUser,
        credential: AuthCredential,
        onGuestReplaced: suspend (String, String) -> Unit,
    ): Result<IdentifiedItem> {
        try {
            AppLogger.logger.debug("signing with google credentials directly", null)
            val signInResult = try {
                // After this succeeds, auth.currentUser is the existing account, while guestUser
                // still refers to the anonymous user.
                Result.success(auth.signInWithCredential(credential).await())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            signInResult.exceptionOrNull()?.let { return Result.failure(it) }

            AppLogger.logger.info("deleting old guest user")
            val user = signInResult.getOrNull()?.user ?: return Result.failure(userLookupError)
            val userData = user.toUserData()

            // The callback gets the guest uid first and the new user id second, and it runs before
            // deletion of the guest is requested.
            onGuestReplaced(guestUser.uid, userData.id)
            guestUser.delete()

            return Result.success(userData)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    suspend fun signOutToGuest() = try {
        AppLogger.logger.info("sign out")
        // Signing out first means no user is current when the delegate's guestSignUp creates the
        // new guest.
        auth.signOut()
        AppLogger.logger.info("singing in as guest")
        // After signOut the result comes from the delegate's guest sign-up.
        guestSignUp()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
