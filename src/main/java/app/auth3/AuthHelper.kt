/*
 * Resolves the signed-in user and spreads that user across session state, storage, analytics and
 * preferences. `authenticate` first asks `AuthProvider` for an existing user and falls back to a
 * guest sign-up through `signUpGuest`; only when one of them yields a user does it call
 * `applyUser`. `applyUser` writes the shared top-level `sortKey`, `filterKey` and `currentUser`
 * before saving the user, tagging analytics and swapping the preferences file.
 */
package app.auth3

import analytics.TrackerGroup
import android.content.Context
import app.auth.AuthProvider
import app.config3.StateHolder
import app.defaults.IdentifiedItem
import app.defaults.ToneSpec
import app.defaults.UserIdentity
import errors.ErrorLogger
import app.feed.currentUser
import app.feed.filterKey
import app.feed.sortKey
import logging.AppLogger
import board.widget.BoardRepository

object AuthHelper {

    /**
     * Aplica o usuário autenticado aos serviços: atualiza as chaves da sessão, registra o
     * usuário no analytics e seleciona as preferências do usuário.
     * @Param isNewUser indica que o usuário acabou de ser cadastrado.
     */
    fun applyUser(
        user: ToneSpec,
        isNewUser: Boolean,
        habitRepository: BoardRepository,
        analytics: TrackerGroup,
        userProfileRepository: StateHolder,
    ) {
        AppLogger.setUserId(user.id)
        // `currentUser` is cleared whenever the user's id or title key changes, so a cached user
        // never outlives a switch; e.g. going from a titled user with the same id to a
        // `UserIdentity` still clears it, because `filterKey` was non-null.
        when (user) {
            is UserIdentity -> {
                if (sortKey != user.id) currentUser = null
                sortKey = user.id
                if (filterKey != null) currentUser = null
                filterKey = null
            }
            is IdentifiedItem -> {
                if (sortKey != user.id) {
                    currentUser = null
                }
                sortKey = user.id
                if (filterKey != user.title) currentUser = null
                filterKey = user.title
            }
        }

        // Data migration runs only for a just-created user and comes before `saveUser`.
        if (isNewUser) {
            habitRepository.settings.dataSource.migrateUserData(user.id)
        }
        habitRepository.saveUser(user)

        analytics.trackUser(user)
        analytics.setProperty(user.id, "shitid")
        // This `when` is an expression with no else branch, so these two subtypes are the only
        // cases it can see.
        val userType =
            when (user) {
                is UserIdentity -> "guest"
                is IdentifiedItem -> "google"
            }
        analytics.setProperty(userType, "userType")

        // Each user id gets its own private preferences file named "user__" plus the id; a blank
        // id leaves `prefs` null.
        val source = userProfileRepository.source
        source.prefs =
            if (!user.id.isBlank()) {
                source.context.getSharedPreferences("user__" + user.id, Context.MODE_PRIVATE)
            } else {
                null
            }
    }

    /**
     * Autentica um usuário, ou cadastra um novo usuário como convidado caso não esteja
     * autenticado.
     * @Param authProvider utilizado para fazer login do usuário.
     */
    suspend fun authenticate(
        authProvider: AuthProvider,
        habitRepository: BoardRepository,
        analytics: TrackerGroup,
        errorTracker: ErrorLogger,
        userProfileRepository: StateHolder,
    ): Pair<ToneSpec, Boolean>? {
        AppLogger.debug("AuthHelper: authUser")
        // The Boolean marks whether a guest was just created. If both sources return null, the
        // method returns null before `applyUser` runs.
        val userPair =
            authProvider.getUser()?.to(false)
                ?: signUpGuest(
                    authProvider,
                    errorTracker,
                )?.to(true)
                ?: return null
        val user = userPair.first
        applyUser(user, userPair.second, habitRepository, analytics, userProfileRepository)
        return user to userPair.second
    }

    private suspend fun signUpGuest(
        authProvider: AuthProvider,
        errorTracker: ErrorLogger,
    ): ToneSpec? {
        val result = authProvider.guestSignUp()
        // A failure is sent to both loggers, with "Unknown reason" when the exception has no
        // message, and yields null.
        return if (result.isFailure) {
            AppLogger.error("Error guest signup, message=${result.exceptionOrNull()?.message}")

            val message = result.exceptionOrNull()?.message
            errorTracker.log(
                "Error.GuestSignUpFailed",
                message ?: "Unknown reason",
            )
            null
        } else {
            result.getOrNull()
        }
    }
}
