/*
 * Suspends for 2000 ms, then sets the given state to true on the main dispatcher.
 */
package app.board.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DelayedSyncJob(stateHolder: MutableState<Boolean>) {
        kotlinx.coroutines.delay(2000L)
        withContext(Dispatchers.Main) {
            stateHolder.value = true
        }
    }
