/*
 * Forwards each analytics call to every router given to the constructor, in array order. Each
 * method loops over trackers and passes the same arguments on, and track is only an alias of
 * trackEvent.
 */
package analytics

import app.analytics.AnalyticsRouter
import app.defaults.IdentifiedItem
import app.defaults.ToneSpec
import app.defaults.UserIdentity

class TrackerGroup(vararg var trackers: AnalyticsRouter) {
    fun trackUser(user: ToneSpec) {
        trackers.forEach {
            it.identify(user.id)
        }

        // Only IdentifiedItem users get the extra property; a UserIdentity is identified and
        // nothing more.
        when (user) {
            is UserIdentity -> {}
            is IdentifiedItem -> {
                trackers.forEach{
                    it.setUserProperty(user.title ,"email")
                }
            }
        }
    }

    fun track(event: PayloadBase) = trackEvent(event)

    fun trackEvent(event: PayloadBase) {
        trackers.forEach {
            it.trackEvent(event.properties, event.name)
        }
    }

    fun setProperty(value: Any, key: String?) {
        trackers.forEach {
            it.setUserProperty(value, key)
        }
    }
}
