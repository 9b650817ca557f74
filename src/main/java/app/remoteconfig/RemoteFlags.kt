package app.remoteconfig

import analytics.PayloadBase
import analytics.TrackerGroup
import app.config3.RemoteConfigProvider
import remoteconfig.ConfigParam

/** The remote flags the settings read, and the events they track. */
class RemoteFlags(private val config: RemoteConfigProvider, private val tracker: TrackerGroup) {
    fun flag(param: ConfigParam): Boolean? = config.getBoolean(param)

    fun track(event: PayloadBase) = tracker.trackEvent(event)
}
