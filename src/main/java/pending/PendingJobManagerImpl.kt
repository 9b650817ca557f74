/*
 * Implements PendingJobManager around an Android Context and adds no members.
 */
package pending

import android.content.Context

class PendingJobManagerImpl(
    private val context: Context,
) : PendingJobManager
