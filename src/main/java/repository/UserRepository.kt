package repository

/**
 * The account the app is used with.
 */
interface UserRepository {
    /** The signed-in user, or null while the app is used as a guest. */
    fun getCurrentUser(): User?
}
