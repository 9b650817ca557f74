/*
 * Runs the remote config fetch alongside authentication followed by session loading. It records
 * each step's duration in seconds into the Ref.FloatRef holders supplied by the caller. Both
 * coroutines start in the given scope, and load returns once both have ended.
 */
package app.sync

import kotlin.jvm.internal.Ref
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.auth3.AuthHelper

internal class ParallelLoader(
    private val timerResult: Ref.FloatRef,
    private val viewModel: LoadingServices,
    private val firstResult: Ref.FloatRef,
    private val secondResult: Ref.FloatRef,
) {
    suspend fun load(scope: CoroutineScope) {
        val timer = scope.async {
            val start = TimeSource.Monotonic.markNow()
            viewModel.remoteConfig.fetchRemoteConfig()
            // Whole milliseconds divided by 1000f gives seconds; for example, 1530 ms becomes
            // 1.53.
            timerResult.element = start.elapsedNow().inWholeMilliseconds / 1000f
        }
        val deferred = scope.async {
            val start1 = TimeSource.Monotonic.markNow()
            AuthHelper.authenticate(viewModel.stateStore, viewModel.appConfig, viewModel.analytics, viewModel.widgetRepository, viewModel.userStore)
            firstResult.element = start1.elapsedNow().inWholeMilliseconds / 1000f
            val start2 = TimeSource.Monotonic.markNow()
            // Session loading starts only after authenticate has returned.
            viewModel.appConfig.loadSession()
            secondResult.element = start2.elapsedNow().inWholeMilliseconds / 1000f
        }
        timer.join()
        // Unlike join, await also rethrows a failure from the authentication and session block.
        deferred.await()
    }
}
