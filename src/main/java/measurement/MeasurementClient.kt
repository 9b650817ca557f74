/*
 * Wraps the platform MeasurementManager's callback-based calls as suspend functions. Each method
 * suspends with suspendCancellableCoroutine and gives the manager a SynchronousExecutor and a
 * ContinuationOutcomeReceiver built around the continuation. The coroutine stays suspended until
 * that receiver resumes it. The methods share only the manager and keep no state of their own, so
 * they can be called in any order. Every method is open for subclasses to override.
 */
package measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.adservices.measurement.WebSourceRegistrationRequest as WebSourceParams
import android.adservices.measurement.WebTriggerRegistrationRequest as WebTriggerRequest
import android.net.Uri
import android.view.InputEvent
import executor.SynchronousExecutor
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest as MeasurementBlock
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import receiver.ContinuationOutcomeReceiver

abstract class MeasurementClient(val manager: MeasurementManager) {

    /**
     * This is the only receiver typed to Int, so the status value the manager reports becomes this
     * function's return value.
     */
    open suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { cont ->
        val executor = SynchronousExecutor(0)
        val callback = ContinuationOutcomeReceiver<Int, Exception>(cont)

        manager.getMeasurementApiStatus(executor, callback)
    }

    /**
     * The receiver's result type is Any while the function returns Unit, so any success value from
     * the manager is dropped. inputEvent may be null.
     */
    open suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): Unit = suspendCancellableCoroutine {
        val executor = SynchronousExecutor(0)
        val callback = ContinuationOutcomeReceiver<Any, Exception>(it)

        manager.registerSource(attributionSource, inputEvent, executor, callback)
    }

    open suspend fun registerWebSource(request: WebSourceParams): Unit = suspendCancellableCoroutine {
        manager.registerWebSource(
            request,
            SynchronousExecutor(0),
            ContinuationOutcomeReceiver<Any, Exception>(it)
        )
    }

    open suspend fun registerTrigger(trigger: Uri): Unit =
        suspendCancellableCoroutine {
            val executor = SynchronousExecutor(0)
            val callback = ContinuationOutcomeReceiver<Any, Exception>(it)

            manager.registerTrigger(trigger, executor, callback)
        }

    open suspend fun registerWebTrigger(request: WebTriggerRequest): Unit =
        suspendCancellableCoroutine {
            val executor = SynchronousExecutor(0)
            val callback = ContinuationOutcomeReceiver<Any, Exception>(it)

            manager.registerWebTrigger(request, executor, callback)
        }

    open suspend fun deleteRegistrations(request: DeletionRequest): Unit = suspendCancellableCoroutine {
        val executor = SynchronousExecutor(0)
        val callback = ContinuationOutcomeReceiver<Any, Exception>(it)
        manager.deleteRegistrations(request, executor, callback)
    }

    open suspend fun runInScope(block: MeasurementBlock) {
       coroutineScope {
       }
    }
}
