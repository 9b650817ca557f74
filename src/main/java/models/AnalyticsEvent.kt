package models

/**
 * Analytics events sent by name, with no properties.
 */
enum class AnalyticsEvent(val eventName: String) {
    CONTACT_SUPPORT("ContactSupportClicked"),
}
