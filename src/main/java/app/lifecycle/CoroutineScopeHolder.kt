/*
 * Exposes a coroutine context as a closeable scope; close cancels any Job in that context,
 * stopping its coroutines.
 */
package app.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CoroutineScopeHolder(override val coroutineContext: CoroutineContext) : CoroutineScope, AutoCloseable {

    override fun close() {
        coroutineContext.cancel()
    }
}
