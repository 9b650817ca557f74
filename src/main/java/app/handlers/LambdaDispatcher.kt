package app.handlers

/** Where a view model runs its loads. */
typealias LambdaDispatcher = kotlinx.coroutines.CoroutineDispatcher
