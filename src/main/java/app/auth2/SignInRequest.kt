package app.auth2

/**
 * A request to sign in with Google as the settings make it; the credential itself is asked for
 * with the app's web client id.
 */
data class SignInRequest(val kind: Int, val attempt: Int, val nonce: String?)
