package analytics

import models.AnalyticsEvent

/**
 * Sends events to every tracker of [group]: named ones with no properties, typed ones as they are.
 */
class GroupAnalyticsTracker(private val group: TrackerGroup) : AnalyticsTracker {
    override fun logEvent(event: AnalyticsEvent) {
        group.trackEvent(PayloadBase(emptyMap<String, Any>(), event.eventName))
    }

    override fun trackEvent(event: PayloadBase) {
        group.trackEvent(event)
    }
}
