/*
 * Sends user identification, user properties and events either to one analytics backend or to
 * several at once. Each router holds a kind code and a delegate whose type must match that code,
 * and every method switches on kind and casts the delegate. Kind 0 holds an array of routers and
 * forwards each call to them in array order, so composites can nest. Kind 1 feeds Firebase
 * Analytics, kind 2 writes readable lines to an AnalyticsLogger, and any other kind goes to
 * Mixpanel. The constructor used sets the pair once, and neither can change afterwards.
 */
package app.analytics

import android.app.Application
import app.R
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import logging.AnalyticsLogger
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.util.MPLog as MixpanelLog
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class AnalyticsRouter {
    // kind 0: fans out to several routers, 1: Firebase, 2: logger, 3: Mixpanel
    val delegate: Any?
    val kind: Int

    fun identify(id: String) {
        when (kind) {
            // Children are called in array order; an empty array makes the call do nothing.
            0 -> for (t in delegate as Array<AnalyticsRouter>) {
                t.identify(id)
            }

            1 -> {
                (delegate as FirebaseAnalytics).setUserId(id)
            }

            2 -> {
                val message = "Analytics: identifyUser: id=$id"
                (delegate as AnalyticsLogger).i(message)
            }

            else -> {
                val mixpanel = delegate as MixpanelAPI
                // The Mixpanel identify runs while holding the instance's monitor, so concurrent
                // identify calls on routers that share that instance run one at a time.
                synchronized(mixpanel) {
                    (delegate as MixpanelAPI).identify(id)
                }
            }
        }
    }

    fun setUserProperty(value: Any, name: String?) {
        when (kind) {
            0 -> for (t in delegate as Array<AnalyticsRouter>) {
                t.setUserProperty(value, name)
            }

            1 -> {
                // Firebase user properties are strings, so 42 is sent as "42"; a null name is
                // passed as an empty string.
                val firebaseValue = value.toString()
                (delegate as FirebaseAnalytics).setUserProperty(name.orEmpty(), firebaseValue)
            }

            2 -> {
                val message = "Analytics: setUserProperty: name=$name, value=$value"
                (delegate as AnalyticsLogger).i(message)
            }

            else -> {
                val mixpanelFieldHolder = (delegate as MixpanelAPI).people
                val mixpanel = delegate as MixpanelAPI
                // For opted-out users no people update is made and no JSON is built.
                if (mixpanel.hasOptedOutTracking()) {
                    // ignore
                } else {
                    try {
                        // A single name-to-value entry is set on the Mixpanel people profile; a
                        // JSONException is logged and not rethrown.
                        val message = JSONObject().put(name, value)
                        mixpanelFieldHolder.set(message)
                    } catch (e: JSONException) {
                        MixpanelLog.e("MixpanelAPI.API", "set", e)
                    }
                }
            }
        }
    }

    fun trackEvent(properties: Map<String, Any>, eventName: String) {
        when (kind) {
            0 -> for (t in delegate as Array<AnalyticsRouter>) {
                t.trackEvent(properties, eventName)
            }

            1 -> {
                // Dots become underscores, so "screen.view" is logged as "screen_view"; the key
                // names in the bundle are not changed.
                val cleanEventName = eventName.replace(".", "_")
                val bundle = Bundle()
                for ((key, value) in properties) {
                    val k = key
                    // Every value is stored as a string, so 3 becomes "3" and true becomes "true".
                    val v = value.toString()
                    bundle.putString(k, v)
                }
                (delegate as FirebaseAnalytics).logEvent(cleanEventName, bundle)
            }

            2 -> {
                val message = "Analytics: send Event: name=$eventName, params=$properties"
                (delegate as AnalyticsLogger).d(message, null)
            }

            else -> {
                // The JSON is built from all properties before the opt-out check, and it is simply
                // dropped when tracking is off.
                val message = JSONObject()
                for ((key, value) in properties) {
                    message.put(key, value)
                }
                val mixpanel = delegate as MixpanelAPI
                if (mixpanel.hasOptedOutTracking()) {
                    // ignore
                } else {
                    mixpanel.track(eventName, message)
                }
            }
        }
    }

    constructor(logger: AnalyticsLogger) {
        kind = 2
        delegate = logger
    }

    constructor() {
        kind = 1
        delegate = firebaseAnalytics()
    }

    constructor(application: Application) {
        kind = 3
        delegate = createMixpanel(application)
    }

    /**
     * The array order here is the order in which every call reaches the child routers.
     */
    constructor(analyticsServices: Array<AnalyticsRouter>) {
        kind = 0
        delegate = analyticsServices
    }

    companion object {
        private fun firebaseAnalytics(): FirebaseAnalytics {
            // One shared instance, created on first use under a lock.
            return Firebase.analytics
        }

        private fun createMixpanel(application: Application): MixpanelAPI? {
            val token = application.getString(R.string.mixpanel_token)
            var mixpanel: MixpanelAPI? = null
            if (token != null) {
                // One instance per token and context; automatic events are not tracked.
                mixpanel = MixpanelAPI.getInstance(application, token, false)
            }
            return mixpanel
        }
    }
}
