/*
 * AuthProvider backed by the FirebaseAuth singleton. Creating it registers an AuthStateLogger,
 * getUser reads currentUser synchronously, and guestSignUp signs in anonymously. Anonymous users
 * become a uid-only UserIdentity, registered users go through toUserData, and no user gives null.
 */
package app.auth2

import app.auth.AuthProvider
import app.defaults.ToneSpec
import app.defaults.UserIdentity
import logging.AppLogger
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

class BasicAuth() :
    AuthProvider {

    val auth = FirebaseAuth.getInstance()

    init {
        auth.addAuthStateListener(AuthStateLogger())
    }

    override fun getUser(): ToneSpec? {
        val user = auth.currentUser
        AppLogger.logger.debug("BasicAuth: getUser -> currentUser=${user?.uid}, isAnonymous=${user?.isAnonymous}")
        return if (user!=null) {
            if (user.isAnonymous){ //guest user
                UserIdentity(uid = user.uid)
            } else { //registered profile
                user.toUserData()
            }
        } else {
            null
        }
    }

    override suspend fun guestSignUp(): Result<ToneSpec> {
        AppLogger.logger.debug("BasicAuth: guestSignUp called")
        // Cancellation is propagated; any other failure becomes a failed Result.
        val signInResult = try {
            // await suspends until the Firebase Task completes and rethrows its exception on
            // failure, which the catches below turn into a Result.
            Result.success(auth.signInAnonymously().await())
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed into a failed Result. It
            // must come before the Throwable catch.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return signInResult.fold(
            onSuccess = { authResult ->
                val user = authResult.user
                if(user!=null) {
                    AppLogger.logger.debug("BasicAuth: guestSignUp success uid=${user.uid}")
                    val userData = UserIdentity(uid = user.uid)
                    Result.success(userData)
                } else {
                    // A successful sign-in that yields a null user is reported as the shared
                    // userLookupError.
                    Result.failure(userLookupError)
                }
            },
            onFailure = { e ->
                AppLogger.logger.error("BasicAuth: guestSignUp failed: ${e.message}", null)
                Result.failure(e)
            }
        )
    }
}
