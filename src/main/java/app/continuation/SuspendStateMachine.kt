package app.continuation

import com.google.firebase.events.Subscriber
import kotlinx.coroutines.sync.withLock

/**
 * The registered dependencies by item, each behind its own lock ([Dependency]); [runStep] reads
 * every item's subscriber under that item's lock. Written from the locals its continuation keeps.
 */
class SuspendStateMachine {
    val dependencies = LinkedHashMap<StateItem, Dependency>()

    suspend fun runStep(): Map<StateItem, Subscriber?> =
        dependencies.mapValues { (_, dependency) -> dependency.mutex.withLock { dependency.subscriber } }
}

/** The key a dependency is registered under. */
class StateItem
