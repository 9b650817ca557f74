package analytics

import models.AnalyticsEvent

/**
 * Sends named events, with no properties, to every tracker of [group].
 */
class GroupAnalyticsTracker(private val group: TrackerGroup) : AnalyticsTracker {
    override fun logEvent(event: AnalyticsEvent) {
        group.trackEvent(PayloadBase(emptyMap<String, Any>(), event.eventName))
    }
}
