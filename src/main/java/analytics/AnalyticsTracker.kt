package analytics

import models.AnalyticsEvent

/**
 * Records named user actions for product analytics.
 */
interface AnalyticsTracker {
    fun logEvent(event: AnalyticsEvent)

    /** Records a typed event with its properties. */
    fun trackEvent(event: PayloadBase)

    operator fun invoke(event: PayloadBase) = trackEvent(event)
}
