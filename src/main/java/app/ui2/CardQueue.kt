/*
 * Holds the shared card state and runs the reveal cycle. reset() cancels the previous loop and its
 * reveal jobs, turns every card off and launches a new CardLoopAction, which waits on job until
 * start() completes it. cardStates, tickerJob and resetTicker must be set before reset() and the
 * loop read them.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CardQueue {
    /**
     * This is a CompletableJob, so loops launched before start() wait on it and later ones pass at
     * once.
     */
    internal val job: Job = kotlinx.coroutines.Job()
    internal val currentIndex: MutableState<Int> = androidx.compose.runtime.mutableStateOf(-1)
    fun getCurrentIndex(): Int = currentIndex.value
    private var loopJob: Job? = null
    /**
     * Reveal jobs launched by the loop, kept so reset() can cancel them.
     */
    internal val jobs: LinkedHashSet<Job> = linkedSetOf()
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val done: MutableStateFlow<Boolean> = kotlinx.coroutines.flow.MutableStateFlow(true)

    fun reset() {
        // loading starts true, so the first reset() only launches a loop, and later calls cancel
        // the previous one first.
        if (!loading.value) {
            loopJob?.cancel()
            loopJob = null
            for (j in jobs) j.cancel()
            jobs.clear()
            loading.value = true
        }
        currentIndex.value = -1
        for (n in 0 until cardStates!!.size) {
            cardStates!![n].value = false
        }
        // done turns true again only when the reveal of the last card sees its index as current.
        done.value = true
        if (loading.value) {
            loopJob = GlobalScope.launch(Dispatchers.IO) {
                val ta = CardLoopAction(this@CardQueue)
                ta.run(this)
            }
            loading.value = false
        }
        done.value = false
    }

    var running: Boolean = false

    /**
     * Lets the card loop started by reset() run; calling it again does nothing.
     */
    fun start() {
        if (running) return
        running = true
        (job as CompletableJob).complete()
    }
    var history: ArrayList<MutableState<Boolean>>? = null
    var cardStates: ArrayList<MutableState<Boolean>>? = null
    var cardFlags: ArrayList<MutableState<Boolean>>? = null
    var resetTicker: Duration? = null
    var tickerJob: Duration? = null
}
