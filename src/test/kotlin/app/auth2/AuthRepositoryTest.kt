/*
 * Drives the auth repository through guest sign-up, linking a Google account, signing out to a new
 * guest and signing in again. It runs under Robolectric with a shadowed credential manager that
 * takes its account from a system property as a "name <email>" string. A random email per run
 * gives each run an account of its own.
 */
package app.auth2

import android.app.Application
import androidx.activity.ComponentActivity
import app.defaults.IdentifiedItem
import app.defaults.UserIdentity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signin.ShadowGoogleCredentialManager
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowGoogleCredentialManager::class])
class AuthRepositoryTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val basicAuth = BasicAuth()
    private val repository = AuthRepository(activity, basicAuth)

    @After
    fun signOut() {
        // Clearing the account property and signing out after each test keeps the account and the
        // Firebase user from carrying over into the next test.
        System.clearProperty(ShadowGoogleCredentialManager.ACCOUNT)
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun guestLinksGoogleAccountThenSignsOutAndAnotherGuestSwitchesToIt() = runBlocking {
        val email = "${UUID.randomUUID()}@example.com"
        System.setProperty(ShadowGoogleCredentialManager.ACCOUNT, "Ada <$email>")
        val guest = basicAuth.guestSignUp().getOrThrow()
        assertTrue(guest is UserIdentity)
        assertEquals(guest.id, basicAuth.getUser()?.id)

        // the guest keeps its uid and becomes the Google account
        val linked = repository.signInWithGoogle { _, _ -> error("nothing to replace") }.getOrThrow()
        assertEquals(guest.id, linked.id)
        // The linked user's title carries the account's email.
        assertEquals(email, linked.title)
        assertTrue(repository.getUser() is IdentifiedItem)

        // Signing out does not leave the app signed out: it signs in a freshly made guest with a
        // new uid.
        val nextGuest = repository.signOutToGuest().getOrThrow()
        assertTrue(nextGuest is UserIdentity)
        assertNotEquals(guest.id, nextGuest.id)

        // the account already has a user: the new guest is replaced by it and deleted
        var replaced: Pair<String, String>? = null
        // The callback receives the current guest's id first and the existing account's id second.
        val again = repository.signInWithGoogle { old, new -> replaced = old to new }.getOrThrow()
        assertEquals(guest.id, again.id)
        assertEquals(nextGuest.id to guest.id, replaced)
        assertEquals(guest.id, basicAuth.getUser()?.id)
        // Linking with a credential built from a made-up token fails, and the failure is returned
        // as a Result rather than thrown.
        assertTrue(repository.linkAccount(com.google.firebase.auth.GoogleAuthProvider.getCredential("x", null)) { _, _ -> }.isFailure)
    }

    @Test
    fun withoutAGoogleAccountSignInFailsAndTheGuestStays() = runBlocking {
        val guest = basicAuth.guestSignUp().getOrThrow()
        // This test never sets the account property, so the shadow offers no account and sign-in
        // fails while the signed-in guest stays as it was.
        assertTrue(repository.signInWithGoogle { _, _ -> }.isFailure)
        assertTrue(basicAuth.getUser() is UserIdentity)
        assertEquals(guest.id, basicAuth.getUser()?.id)
    }
}
