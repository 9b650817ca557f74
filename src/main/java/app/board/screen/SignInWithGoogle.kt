/*
 * Runs Google sign-in in viewModelScope, showing and hiding the loading state on the main
 * dispatcher around it. A failure is logged and shown as a message. A success is tracked and
 * applied, then session, repository and upload state are refreshed in that order.
 */
package app.board.screen

import androidx.lifecycle.viewModelScope
import app.auth2.SignInRequest
import app.auth3.AuthHelper
import app.event.SignInWithGoogleSuccessEvent
import app.text.PlainText as StatLabel
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun signInWithGoogle(viewModel: DashboardViewModel) {
    viewModel.viewModelScope.launch {
        withContext(Dispatchers.Main) { showLoadingState(viewModel) }
        // Both handlers run in this coroutine before the final hide step, so loading stays shown
        // through the success work.
        viewModel.authManager.signInWithGoogle(SignInRequest(3, 0, null))
            .onFailure { error ->
                viewModel.notificationManager.log("FailedToSignInWithGoogle", error.message ?: "Unknown message")
                viewModel.showMessage(StatLabel("Failed to sign in"))
                // Clears loading at once on failure; the final hide step then sets the same value
                // again.
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(isLoading = false)
            }
            .onSuccess {
                viewModel.navigator.trackEvent(SignInWithGoogleSuccessEvent.INSTANCE)
                AppLogger.logger.log("signed in with google")
                // Applies the signed-in user to boards, navigator and reminders before the session
                // loads.
                AuthHelper.applyUser(
                    it,
                    false,
                    viewModel.repository.boards,
                    viewModel.navigator,
                    viewModel.reminderRepository
                )
                viewModel.preferences.loadSession()
                val repository = viewModel.repository
                repository.refresh()
                viewModel.updateUploadState()
            }
        // Runs on both paths, so loading is cleared after success or failure.
        withContext(Dispatchers.Main) { hideLoadingState(viewModel) }
    }
}
