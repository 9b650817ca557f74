package config

/**
 * Facts about the installed build, read once at start-up.
 */
data class BuildInfo(val buildNumber: Long)
