/*
 * Pairs a coroutine Mutex with an optional, replaceable Firebase events Subscriber.
 */
package app.continuation

import com.google.firebase.events.Subscriber
import kotlinx.coroutines.sync.Mutex

data class Dependency(
    val mutex: Mutex,
    var subscriber: Subscriber? = null
)
