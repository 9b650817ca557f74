/*
 * Makes Analytics another name for TrackerGroup, the group that GroupAnalyticsTracker forwards
 * events to.
 */
package analytics

typealias Analytics = TrackerGroup
