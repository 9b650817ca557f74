/*
 * Frees a claimed card key: waits 600 ms, removes the key's job from cache so the key can be
 * claimed again, then runs FlagResetCoroutine for the index on the main thread.
 */
package app.ui2

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CardResetAction {
    private val index: Int
    private val keys: State<List<String>>
    private val states: SnapshotStateList<Boolean>

    constructor(index: Int, keys: State<List<String>>, states: SnapshotStateList<Boolean>) {
        this.index = index
        this.keys = keys
        this.states = states
    }

    suspend fun run() {
        // With keys ["a", "b"] and index 1 the key is "b"; index must lie within the list.
        val key = keys.value[index]
        delay(600)
        // The key is read before the wait, so the key that was tapped is the one freed.
        cache.remove(key)
        withContext(Dispatchers.Main) {
            val states = states
            val index = index
            val fcr = FlagResetCoroutine(states, index, null)
            fcr.invoke(this, null)
        }
    }
}
