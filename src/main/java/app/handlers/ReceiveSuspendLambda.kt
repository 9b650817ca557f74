package app.handlers

import java.util.concurrent.CancellationException

/**
 * Copies [channel] into the writer's channel, cancelling [job] when the copy fails.
 */
class ReceiveSuspendLambda(
    val channel: Any?,
    val job: jb.b_2,
) : suspend (io.ktor.utils.io.V_2) -> Unit {

    override suspend fun invoke(scope: io.ktor.utils.io.V_2) {
        try {
            val source = channel as io.ktor.utils.io.t_2
            io.ktor.utils.io.K_2.d(source, scope.a, Long.MAX_VALUE)
        } catch (cause: CancellationException) {
            od.G_2.j(job, cause)
            throw cause
        } catch (cause: Throwable) {
            od.G_2.j(job, od.G_2.a("Receive failed", cause))
            throw cause
        }
    }
}
