/*
 * Copies the source channel into the writer's channel with no byte limit. On any failure the job
 * is cancelled, with the cause wrapped as "Receive failed" unless it is already a cancellation,
 * and the error is rethrown.
 */
package app.handlers

import io.ktor.utils.io.copyTo
import java.util.concurrent.CancellationException

/**
 * Copies [channel] into the writer's channel, cancelling [job] when the copy fails.
 */
class ReceiveSuspendLambda(
    val channel: Any?,
    val job: kotlinx.coroutines.Job,
) : suspend (io.ktor.utils.io.WriterScope) -> Unit {

    override suspend fun invoke(scope: io.ktor.utils.io.WriterScope) {
        try {
            val source = channel as io.ktor.utils.io.ByteReadChannel
            source.copyTo(scope.channel, Long.MAX_VALUE)
        } catch (cause: CancellationException) {
            job.cancel(cause)
            throw cause
        } catch (cause: Throwable) {
            job.cancel(kotlinx.coroutines.CancellationException("Receive failed", cause))
            throw cause
        }
    }
}
