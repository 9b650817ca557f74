/*
 * Hides one lit card after the reset ticker: it records its index as current, waits 100 ms, turns
 * the card off, and marks the queue done if the current index is the last card's.
 */
package app.ui2

class CardRevealAction {
    private val queue: CardQueue
    private val index: Int

    constructor(queue: CardQueue, index: Int) {
        this.queue = queue
        this.index = index
    }

    suspend fun run() {
        val rt = queue.resetTicker!!
        kotlinx.coroutines.delay(rt)
        queue.currentIndex.value = index
        kotlinx.coroutines.delay(100)
        queue.cardStates!![index].value = false
        if (queue.getCurrentIndex() == queue.cardStates!!.size - 1) {
            queue.done.value = true
        }
    }
}
