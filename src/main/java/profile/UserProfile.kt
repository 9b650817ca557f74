package profile

/** The signed-in user's profile: the auth provider's current user. */
typealias UserProfile = app.auth.AuthProvider
