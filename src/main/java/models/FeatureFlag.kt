package models

/**
 * Remotely controlled switches; [key] is the remote config key.
 */
enum class FeatureFlag(val key: String) {
    SUBSCRIPTION_ENABLED("subscription_enabled"),
}
