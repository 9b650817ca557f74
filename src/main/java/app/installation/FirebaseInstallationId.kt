package app.installation

/**
 * Firebase installation ID ([fid]) and its installation auth token ([authToken]).
 */
data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?,
)
