package app.defaults

/**
 * A guest user, known by the uid alone.
 */
class UserIdentity(uid: String) : ToneSpec(uid)
