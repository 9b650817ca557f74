package app.ui2

import kotlinx.coroutines.Job

/** Each card key's running reset job ([CardSelectionAction] starts it, [CardResetAction] frees it). */
internal val cache: MutableMap<String, Job> = java.util.concurrent.ConcurrentHashMap()
