package config

/**
 * Facts about the installed build, read once at start-up.
 */
data class BuildInfo(val buildNumber: Long) {
    /** Home offers the backup file once it was started more often than this. */
    val launchCountThreshold: Int get() = 10
}
