/*
 * Signs the user out between a loading-on and a loading-off state update. A failure is logged to
 * both loggers, while a success clears the signed-in flag, applies the returned user, clears the
 * repository session and refreshes.
 */
package app.board.screen

import app.auth3.AuthHelper
import app.coroutines.launchInScope
import logging.AppLogger
import app.user.User

internal suspend fun DashboardViewModel.signOutSuspend() {
    launchInScope { resetStateSuspend(this) }
    val result: Result<User> = authManager.signOut()
    val exception = result.exceptionOrNull()
    if (exception != null) {
        errorLogger.log("FailedToSignOut", exception.message ?: "Unknown message")
        AppLogger.d("failed to sign out, ", exception)
    }
    if (result.isSuccess) {
        val user = result.getOrThrow()
        preferences.hasSignedIn = false
        AuthHelper.applyUser(user, false, repository.boards, navigator, reminderRepository)
        repository.clearSession()
        refresh()
    }
    // Runs after both outcomes, so a failed sign-out still ends the loading state.
    launchInScope { clearErrorSuspend(this) }
}
