package app.context

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The scope a long-lived service launches its background work in.
 */
class AppContext(override val coroutineContext: CoroutineContext) : CoroutineScope
