package analytics

import models.AnalyticsEvent

/**
 * Records named user actions for product analytics.
 */
interface AnalyticsTracker {
    fun logEvent(event: AnalyticsEvent)
}
