package app.analytics

/** The analytics tracker as the rating screen names it. */
typealias PodTracking = analytics.TrackerGroup
