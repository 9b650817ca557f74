package rpc

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

object ThreadFactories {
    /** Daemon threads named by [nameFormat] with a counter that starts at 0. */
    fun named(nameFormat: String): ThreadFactory {
        val counter = AtomicLong()
        return ThreadFactory { runnable ->
            Thread(runnable, String.format(nameFormat, counter.getAndIncrement())).apply { isDaemon = true }
        }
    }
}
