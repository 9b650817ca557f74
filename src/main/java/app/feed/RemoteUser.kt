package app.feed

/**
 * The signed-in user as the remote store addresses it. AuthHelper.applyUser sets the keys and
 * clears [currentUser] whenever they change; the store builds it again from the keys.
 */
data class RemoteUser(val userId: String, val email: String?)

/** The user id. */
@Volatile
var sortKey: String? = null

/** The account e-mail; null for a guest. */
@Volatile
var filterKey: String? = null

@Volatile
var currentUser: RemoteUser? = null
