/*
 * Firebase auth listener that logs each state change: the signed-in uid at debug level, or an info
 * message when currentUser is null.
 */
package app.auth2

import logging.AppLogger
import com.google.firebase.auth.FirebaseAuth

/**
 * Logs Firebase auth state changes.
 */
class AuthStateLogger : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        val uid = firebaseAuth.currentUser?.uid
        if (uid != null) {
            AppLogger.logger.debug("BasicAuth: auth state changed -> signed in uid=$uid")
        } else {
            AppLogger.logger.info("BasicAuth: auth state changed -> signed OUT (currentUser is null)")
        }
    }
}
