package work

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager

/**
 * Reads WorkManager's queue. Work is found by the tag named after a class: a request built for a
 * worker class carries that class's name as a tag.
 */
class WorkQuery(private val context: Context) {
    /** The work tagged with [type]'s name that is still waiting to run. */
    fun findScheduled(type: Class<*>): List<WorkInfo> =
        WorkManager.getInstance(context).getWorkInfosByTag(type.name).get()
            .filter { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.BLOCKED }
}
