package signin

import android.content.Context
import android.credentials.Credential
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import android.util.Base64
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/**
 * The device's credential service for Robolectric runs: Sign in with Google answers with an ID
 * token for the Google account the setting [ACCOUNT] names ("Name <e-mail>" or an e-mail); with
 * none set there is no credential.
 */
@Implements(value = android.credentials.CredentialManager::class, minSdk = 34)
class ShadowGoogleCredentialManager {
    @Implementation
    protected fun getCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        val setting = System.getProperty(ACCOUNT)
        if (setting.isNullOrBlank()) {
            executor.execute { callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No Google account")) }
            return
        }
        val email = setting.substringAfter('<').substringBefore('>').trim()
        val name = setting.substringBefore('<').trim().takeIf { it.isNotEmpty() && it != email }
        val credential = GoogleIdTokenCredential.Builder().setId(email).setIdToken(idToken(email, name)).setDisplayName(name).build()
        executor.execute { callback.onResult(GetCredentialResponse(Credential(credential.type, credential.data))) }
    }

    companion object {
        const val ACCOUNT = "google.signin.account"

        private fun part(json: JSONObject) =
            Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

        /** An unsigned JWT whose claims name the account. */
        fun idToken(email: String, name: String?): String =
            part(JSONObject().put("alg", "none")) + "." + part(JSONObject().put("email", email).put("name", name ?: "")) + "."
    }
}
