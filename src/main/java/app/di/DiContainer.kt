package app.di

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Type-keyed service container. Each factory receives the container itself so that it can
 * resolve its own constructor arguments. At most one instance per type is created and cached in
 * [instances]; a closed container refuses every lookup.
 */
class DiContainer(
    val factories: Map<KClass<*>, (DiContainer) -> Any>,
) {
    /** Same map as [factories]; some callers name it this way. */
    val providers: Map<KClass<*>, (DiContainer) -> Any>
        get() = factories

    val instances: MutableMap<KClass<*>, Any> = ConcurrentHashMap()

    @Volatile
    var isClosed: Boolean = false

    /** Same flag as [isClosed]; some callers name it this way. */
    val closed: Boolean
        get() = isClosed

    /** Resolves a constructor argument by its expected type. */
    inline fun <reified T : Any> get(): T = resolve(T::class)

    inline fun <reified T : Any> resolve(): T = resolve(T::class)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> resolve(type: KClass<T>): T {
        if (isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get $type")
        }
        val factory = factories[type]
            ?: throw IllegalStateException("$type could not be found in DiContainer, make sure you injected it")
        instances[type]?.let { return it as T }
        // Creation is serialised so that two threads asking for the same type share one instance.
        synchronized(this) {
            instances[type]?.let { return it as T }
            val created = (factory as? (DiContainer) -> Any?)?.invoke(this)
                ?: throw IllegalStateException("Error creating $type dependency")
            instances[type] = created
            return created as T
        }
    }
}
