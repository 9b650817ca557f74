package datastore

/**
 * App-level counters kept across launches.
 *
 * @param logsNumber how many times the app process has started
 * @param buildNumber the build that last started
 * @param isInForeground whether any activity of the app is visible
 */
data class AppData(
    val logsNumber: Int = 0,
    val buildNumber: Long = 0L,
    val isInForeground: Boolean = false,
)
