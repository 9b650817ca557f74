package repository

/**
 * Nothing signs in through this repository yet, so the app runs as a guest.
 */
class UserRepositoryImpl(
    private val remote: RemoteRepository,
) : UserRepository {
    private var currentUser: User? = null

    override fun getCurrentUser(): User? = currentUser
}
