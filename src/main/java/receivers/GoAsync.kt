package receivers

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs [block] in a coroutine on [coroutineContext] while the broadcast is kept alive with
 * [BroadcastReceiver.goAsync]; the broadcast is finished when the block ends, however it ends.
 */
fun BroadcastReceiver.goAsync(
    coroutineContext: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
) {
    val pendingResult = goAsync()
    CoroutineScope(coroutineContext).launch {
        try {
            block()
        } finally {
            pendingResult?.finish()
        }
    }
}
