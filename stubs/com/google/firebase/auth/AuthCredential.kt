// Stand-in for Firebase Authentication (firebase-auth is not on Maven Central): credentials that sign in or link an account.
package com.google.firebase.auth

import android.util.Base64
import org.json.JSONObject

abstract class AuthCredential internal constructor() {
    abstract val provider: String
}

/** A Google ID token; its payload names the account (e-mail and name) that Google vouched for. */
class GoogleAuthCredential internal constructor(internal val idToken: String?) : AuthCredential() {
    override val provider: String get() = GoogleAuthProvider.PROVIDER_ID

    internal class Account(val email: String, val name: String?)

    internal fun account(): Account? = runCatching {
        val payload = idToken!!.split('.')[1]
        val claims = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
        Account(claims.getString("email"), claims.optString("name").takeIf { it.isNotEmpty() })
    }.getOrNull()
}
