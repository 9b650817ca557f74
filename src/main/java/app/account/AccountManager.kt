package app.account

import app.auth.AuthProvider
import app.auth2.AuthRepository
import app.auth2.SignInRequest
import app.defaults.IdentifiedItem
import app.defaults.ToneSpec
import app.user.User

/** The kind of account the app runs under. */
sealed interface AccountState

/** A Google account: its data is uploaded to the cloud. */
data class SignedIn(val user: IdentifiedItem) : AccountState

/** A guest, or no account yet. */
data object Guest : AccountState

class AccountSession(private val provider: AuthProvider) {
    fun current(): AccountState = (provider.getUser() as? IdentifiedItem)?.let { SignedIn(it) } ?: Guest
}

/**
 * Sign-in and sign-out as the settings offer them, through the app's [AuthRepository].
 */
class AccountManager(private val repository: AuthRepository, provider: AuthProvider) {
    val session = AccountSession(provider)

    /** Links the guest to the Google account that the credential manager returns. */
    suspend fun signInWithGoogle(request: SignInRequest): Result<ToneSpec> =
        repository.signInWithGoogle { _, _ -> }

    /** Signs out and goes on as a new guest. */
    suspend fun signOut(): Result<User> = repository.signOutToGuest()
}
