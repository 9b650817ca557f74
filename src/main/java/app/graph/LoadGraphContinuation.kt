package app.graph

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class LoadGraphContinuation(
    private val repository: LogSource,
    private val logsByBoard: Map<String, Any?>,
    private val labelsByBoard: Map<String, Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val modelProducer = repository.graphData.modelProducer
        // Fill a transaction of the model producer, then hand its collected data to the producer
        val transaction = va.b_2(modelProducer)
        L.i_2(logsByBoard, labelsByBoard, repository, 23).invoke(transaction)
        // This runs only after the transaction has been filled above, so the producer gets the
        // finished a and b data in a single call.
        withContext(od.S_2.a, va.j(modelProducer, transaction.a, transaction.b, null))
    }
}
