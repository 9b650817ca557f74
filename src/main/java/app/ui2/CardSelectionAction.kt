/*
 * Click handler that, while the card is selected, claims the first key that has no running reset
 * job, lights the matching states entry and stores a new reset job under that key in cache. The
 * key stays busy until that job removes it.
 */
package app.ui2

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CardSelectionAction : () -> Unit {
    private val selected: Boolean
    private val states: SnapshotStateList<Boolean>
    private val scope: CoroutineScope
    private val indexState: State<List<String>>

    constructor(selected: Boolean, states: SnapshotStateList<Boolean>, scope: CoroutineScope, indexState: State<List<String>>) {
        this.selected = selected
        this.states = states
        this.scope = scope
        this.indexState = indexState
    }

    override operator fun invoke() {
        if (selected) {
            // First key without an active reset job, or -1 if all are busy
            val index = indexState.value.indexOfFirst {
                val job = cache[it]
                !(job?.isActive ?: false)
            }
            if (index != -1) {
                // states needs an entry for every key position; with keys ["a", "b", "c"] and "a"
                // busy, entry 1 turns true and "b" gets the new job.
                states[index] = true
                cache[indexState.value[index]] = scope.launch(Dispatchers.IO) {
                    CardResetAction(index, indexState, states).run()
                }
            }
        }
    }
}
