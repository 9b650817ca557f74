/*
 * Once the queue has been started, turns each card on in turn after the ticker delay and launches
 * a reveal job for it, beginning at the current index.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CardLoopAction {
    private val queue: CardQueue

    constructor(queue: CardQueue) {
        this.queue = queue
    }

    suspend fun run(scope: CoroutineScope) {
        queue.job.join()
        // After reset the index is -1, which coerceIn raises to 0, so three cards give i = 0, 1,
        // 2.
        for (i in queue.getCurrentIndex().coerceIn(0, 65536) until
            queue.cardStates!!.size) {
            if (scope.isActive) {
                val qt = queue.tickerJob!!
                kotlinx.coroutines.delay(qt)
                queue.cardStates!![i].value = true
                val asdf = CardRevealAction(queue, i)
                val j = scope.launch { asdf.run() }
                queue.jobs += j
            }
        }
    }
}
