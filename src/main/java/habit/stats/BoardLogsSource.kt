package habit.stats

import app.event.AllBoardsResult
import app.habit.repo.BoardLogReader
import app.di.DiContainer
import app.di.Syringe

class BoardLogsSource() {
    /**
     * Both dependencies must be registered in the container before this class is constructed, or
     * construction throws.
     */
    private val logRepository: BoardLogReader = injectResource()
    private val logMapper: LogMapper = injectResource()

    fun loadLogs(): AllBoardsResult {
        // sortedWith is stable, so after the second sort, boards with equal order keep their
        // createdDate order. The highest order comes first, as reordering numbers them.
        var allLogs = logRepository.getActiveBoards().sortedWith(compareBy { it.createdDate })
        allLogs = allLogs.sortedWith(compareByDescending { it.order })
        return AllBoardsResult(allLogs)
    }
}

// Resolves a dependency from the container, creating and caching it on first use
internal inline fun <reified T : Any> injectResource(): T {
    val diContainer = Syringe.container
    // The closed check runs before the cache lookup, so a closed container fails even for
    // instances it already created.
    if (diContainer.isClosed) {
        throw IllegalStateException("Syringe is closed, trying to get ${T::class}")
    }
    val factory =
        diContainer.factories[T::class]
            ?: throw IllegalStateException("${T::class} could not be found in DiContainer, make sure you injected it")
    val instances = diContainer.instances
    val cached = instances[T::class]
    if (cached != null) {
        return cached as T
    }
    // A factory of another shape, or one that returns null, ends in the same "Error creating"
    // exception.
    val created =
        (factory as? (DiContainer) -> Any?)?.invoke(diContainer)
            ?: throw IllegalStateException("Error creating ${T::class} dependency")
    instances[T::class] = created
    return created as T
}
