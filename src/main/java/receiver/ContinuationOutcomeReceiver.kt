package receiver

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] with the framework's result or error; only the first answer counts. R is
 * the result type that the framework call names (Any for calls that only report completion).
 */
@Suppress("UNCHECKED_CAST")
class ContinuationOutcomeReceiver<R, E : Throwable>(
    continuation: Continuation<Nothing>,
) : OutcomeReceiver<R, E>, AtomicBoolean(false) {
    private val continuation = continuation as Continuation<R>

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) continuation.resume(result)
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) continuation.resumeWithException(error)
    }
}
