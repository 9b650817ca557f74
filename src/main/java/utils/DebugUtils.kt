package utils

import android.content.Context
import android.content.pm.ApplicationInfo

object DebugUtils {
    /** True for builds marked debuggable in their manifest. */
    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
