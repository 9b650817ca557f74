/*
 * Runs the work for an NFC log screen once a user is signed in. With a current user, it points the
 * habit repository at that user and syncs it, logs from the activity's intent, processes pending
 * logs, then reports the user to the tracker group before finishing the activity. With no user it
 * only finishes the activity. Each dependency comes from the container through the private resolve
 * helper, which returns a cached instance or builds one from its registered factory.
 */
package app.peldelix

import analytics.TrackerGroup
import app.di.DiContainer
import app.session.SessionProvider
import app.defaults.IdentifiedItem
import app.defaults.UserIdentity
import app.habit.repo.HabitRepository
import com.evrivia.habittracker.NfcLogActivity

// Looks up a dependency, creating and caching it on first use
private inline fun <reified T : Any> DiContainer.resolve(): T {
    // A closed container refuses every lookup, even for a type whose instance is already cached.
    if (closed) {
        throw IllegalStateException("Syringe is closed, trying to get ${T::class}")
    }
    // The factory check comes before the cache check, so a type needs a registered factory even
    // when an instance already exists.
    val factory: Any = factories[T::class]
        ?: throw IllegalStateException("${T::class} could not be found in DiContainer, make sure you injected it")
    val existing = instances[T::class]
    if (existing != null) {
        return existing as T
    }
    // A factory of the wrong function type and a factory that returns null both end in the same
    // creation error.
    val created = (factory as? (DiContainer) -> Any?)?.invoke(this)
        ?: throw IllegalStateException("Error creating ${T::class} dependency")
    // Later lookups of the same type return this stored object instead of calling the factory
    // again.
    instances[T::class] = created
    return created as T
}

class NfcLogCoroutine(
    private val container: DiContainer,
    private val activity: NfcLogActivity,
) {
    suspend fun run() {
        // A null current user skips everything below and only finishes the activity.
        container.resolve<SessionProvider>().currentUser()?.let {
            container.resolve<HabitRepository>().apply {
                setUser(it)
                sync()
            }
            // Logs from the intent that launched the activity and asks for a notification to be
            // shown.
            activity.dependencyLazy.value.logFromIntent(activity.intent, showNotification = true)
            activity.processPendingLogs(container)
            container.resolve<TrackerGroup>().apply {
                trackUser(it)
                setProperty(it.id, "shitid")
                // The value comes first and the property name second, as in the id call above; a
                // UserIdentity is tagged guest and an IdentifiedItem google.
                setProperty(
                    when (it) {
                        is UserIdentity -> "guest"
                        is IdentifiedItem -> "google"
                    },
                    "userType"
                )
            }
            // The activity is finished on both paths, and here only after the tracking calls have
            // run.
            activity.finish()
        } ?: run {
            activity.finish()
        }
    }
}
