/*
 * Gives lazy, cached access to services held by the shared Syringe container. Each public property
 * is a ProviderInfo bound to an index. Calling that property looks up the factory registered under
 * the index's class key. It returns the instance already stored in container.instances, or builds
 * one with the factory and stores it there. Factories must be registered before the first call,
 * and every call fails once the container is closed.
 */
package app.cybetor

import analytics.TrackerGroup
import app.di.DiContainer
import app.reminders.ReminderAlarmScheduler
import app.habit.repo.BoardLogReader
import app.habit.repo.BoardLogStore
import errors.ErrorLogger
import app.di.Syringe

object ServiceProvider {

    // Resolves the dependency selected by index from the Syringe container, caching newly created instances.
    private class ProviderInfo<out T : Any>(
        private val index: Int
    ) : () -> T {

        /**
         * The casts to (DiContainer) -> T and to T cannot be checked at runtime because of type
         * erasure; `as?` on a function type only checks that the provider is some one-argument
         * function.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): T = when (index) {
            0 -> {
                val container = Syringe.container
                val key = BoardLogStore::class
                // The closed check runs before the cache lookup, so even an instance that is
                // already cached is refused after the container closes.
                if (container.closed) error("Syringe is closed, trying to get $key")
                // A key with no registered factory throws IllegalStateException naming the key,
                // and nothing is cached.
                val provider = container.providers[key]
                    ?: error("$key could not be found in DiContainer, make sure you injected it")
                // On a cache hit the factory is never called; the lambda runs immediately, and
                // only when the lookup yields null.
                val instance = container.instances[key] as BoardLogStore? ?: {
                    // If the registered provider is not a one-argument function, `as?` gives null
                    // and the error below is thrown; a factory that returns null hits the same
                    // error.
                    val instance = (provider as? (DiContainer) -> T)?.invoke(container)
                        ?: error("Error creating $key dependency")
                    // Storing the new instance makes later calls for this key, through any
                    // accessor that shares it, return this same object.
                    container.instances[key] = instance
                    instance
                }()
                instance as T
            }

            1 -> {
                val container = Syringe.container
                val key = ErrorLogger::class
                if (container.closed) error("Syringe is closed, trying to get $key")
                val provider = container.providers[key]
                    ?: error("$key could not be found in DiContainer, make sure you injected it")
                val instance = container.instances[key] as ErrorLogger? ?: {
                    val instance = (provider as? (DiContainer) -> T)?.invoke(container)
                        ?: error("Error creating $key dependency")
                    container.instances[key] = instance
                    instance
                }()
                instance as T
            }

            2 -> {
                val container = Syringe.container
                val key = TrackerGroup::class
                if (container.closed) error("Syringe is closed, trying to get $key")
                val provider = container.providers[key]
                    ?: error("$key could not be found in DiContainer, make sure you injected it")
                val instance = container.instances[key] as TrackerGroup? ?: {
                    val instance = (provider as? (DiContainer) -> T)?.invoke(container)
                        ?: error("Error creating $key dependency")
                    container.instances[key] = instance
                    instance
                }()
                instance as T
            }

            3 -> {
                val container = Syringe.container
                val key = ReminderAlarmScheduler::class
                if (container.closed) error("Syringe is closed, trying to get $key")
                val provider = container.providers[key]
                    ?: error("$key could not be found in DiContainer, make sure you injected it")
                val instance = container.instances[key] as ReminderAlarmScheduler? ?: {
                    val instance = (provider as? (DiContainer) -> T)?.invoke(container)
                        ?: error("Error creating $key dependency")
                    container.instances[key] = instance
                    instance
                }()
                instance as T
            }

            4 -> {
                val container = Syringe.container
                val key = BoardLogReader::class
                if (container.closed) error("Syringe is closed, trying to get $key")
                val provider = container.providers[key]
                    ?: error("$key could not be found in DiContainer, make sure you injected it")
                val instance = container.instances[key] as BoardLogReader? ?: {
                    val instance = (provider as? (DiContainer) -> T)?.invoke(container)
                        ?: error("Error creating $key dependency")
                    container.instances[key] = instance
                    instance
                }()
                instance as T
            }

            5 -> {
                val container = Syringe.container
                // Index 5 resolves the same ErrorLogger key as index 1, so errorLogger and
                // errorLogger2 share one cached instance.
                val key = ErrorLogger::class
                if (container.closed) error("Syringe is closed, trying to get $key")
                val provider = container.providers[key]
                    ?: error("$key could not be found in DiContainer, make sure you injected it")
                val instance = container.instances[key] as ErrorLogger? ?: {
                    val instance = (provider as? (DiContainer) -> T)?.invoke(container)
                        ?: error("Error creating $key dependency")
                    container.instances[key] = instance
                    instance
                }()
                instance as T
            }

            else -> {
                val container = Syringe.container
                // Reached for index 6 (trackerGroup2), which uses the same TrackerGroup key as
                // index 2, so both accessors return one shared instance.
                val key = TrackerGroup::class
                if (container.closed) error("Syringe is closed, trying to get $key")
                val provider = container.providers[key]
                    ?: error("$key could not be found in DiContainer, make sure you injected it")
                val instance = container.instances[key] as TrackerGroup? ?: {
                    val instance = (provider as? (DiContainer) -> T)?.invoke(container)
                        ?: error("Error creating $key dependency")
                    container.instances[key] = instance
                    instance
                }()
                instance as T
            }
        }

    }

    /**
     * These are function values, so nothing is resolved when the object is initialized; each call
     * repeats the closed check and the lookup.
     */
    val boardLogStore: () -> BoardLogStore = ProviderInfo(0)

    val errorLogger: () -> ErrorLogger = ProviderInfo(1)

    val trackerGroup: () -> TrackerGroup = ProviderInfo(2)

    val reminderAlarmScheduler: () -> ReminderAlarmScheduler = ProviderInfo(3)

    val boardLogReader: () -> BoardLogReader = ProviderInfo(4)

    /**
     * Same key as errorLogger, so this returns the identical cached ErrorLogger.
     */
    val errorLogger2: () -> ErrorLogger = ProviderInfo(5)

    /**
     * Index 6 has no explicit branch and is served by the else case, giving the same TrackerGroup
     * as trackerGroup.
     */
    val trackerGroup2: () -> TrackerGroup = ProviderInfo(6)

}
