package app.defaults

/**
 * The signed-in user: a guest ([UserIdentity]) or an account with a profile ([IdentifiedItem]).
 */
sealed class ToneSpec(val id: String)
