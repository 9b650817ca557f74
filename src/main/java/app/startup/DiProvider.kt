/*
 * Function object used as a Lazy initializer, where providerId picks the type resolved from
 * Syringe.container. Id 0 selects StatsRepository and any other value selects
 * RemoteConfigProvider. Both branches throw IllegalStateException if the container is closed, no
 * factory is registered, or the factory cannot be invoked as a one-argument function or returns
 * null. The two shared companion instances back AppStartupInitializer's lazies.
 */
package app.startup

import app.config3.RemoteConfigProvider
import app.di.DiContainer
import board.widget.BoardRepository as StatsRepository
import app.di.Syringe

class DiProvider(val providerId: Int) : () -> Any {

    // Resolves the dependency from the container, creating and caching it on first use.
    override fun invoke(): Any {
        // Any id other than 0, such as 1 or 7, takes the RemoteConfigProvider branch.
        return when (providerId) {
            0 -> {
                val container = Syringe.container
                if (container.isClosed) {
                    throw IllegalStateException("Syringe is closed, trying to get ${StatsRepository::class}")
                }
                val factory = container.factories[StatsRepository::class]
                    ?: throw IllegalStateException(
                        "${StatsRepository::class} could not be found in DiContainer, make sure you injected it"
                    )
                val instances = container.instances
                val existing = instances[StatsRepository::class]
                // The instances map works as a per-container singleton cache: the first call
                // creates and stores, and later calls return the stored object.
                if (existing == null) {
                    val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
                        ?: throw IllegalStateException("Error creating ${StatsRepository::class} dependency")
                    instances[StatsRepository::class] = created
                    created
                } else {
                    // Throws ClassCastException if the cached entry has another type.
                    existing as StatsRepository
                }
            }
            else -> {
                val container = Syringe.container
                if (container.isClosed) {
                    throw IllegalStateException("Syringe is closed, trying to get ${RemoteConfigProvider::class}")
                }
                val factory = container.factories[RemoteConfigProvider::class]
                    ?: throw IllegalStateException(
                        "${RemoteConfigProvider::class} could not be found in DiContainer, make sure you injected it"
                    )
                val instances = container.instances
                val existing = instances[RemoteConfigProvider::class]
                if (existing == null) {
                    val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
                        ?: throw IllegalStateException("Error creating ${RemoteConfigProvider::class} dependency")
                    instances[RemoteConfigProvider::class] = created
                    created
                } else {
                    existing as RemoteConfigProvider
                }
            }
        }
    }

    companion object {
        /**
         * Shared instances: id 0 resolves StatsRepository and id 1 resolves RemoteConfigProvider.
         */
        val statsProvider = DiProvider(0)
        val syncProvider = DiProvider(1)
    }
}
