package app.analytics

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import config.PropertyConfig
import config.SuperProperties
import ktx.FirebaseHolder
import logging.AnalyticsLogger
import mixpanel.MPConfig
import mixpanel.MixpanelAPI
import org.json.JSONException
import org.json.JSONObject
import util.MixpanelLog
import java.util.HashMap

/**
 * Wraps one analytics target chosen by kind. Each constructor sets kind and the matching delegate
 * type, which every method casts back to.
 */
class AnalyticsRouter {
    // kind 0: fans out to several routers, 1: Firebase, 2: logger, 3: Mixpanel
    val delegate: Any?
    val kind: Int

    fun identify(id: String) {
        // Any kind other than 0, 1 or 2 goes to the else branch, which treats the delegate as a
        // MixpanelAPI.
        when (kind) {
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
                // Locks on the MixpanelAPI instance so identify calls on the same instance do not
                // overlap.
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
                // Firebase user properties are sent as strings, so value is stored as its
                // toString().
                val firebaseValue = value.toString()
                (delegate as FirebaseAnalytics).setUserProperty(name, firebaseValue)
            }

            2 -> {
                val message = "Analytics: setUserProperty: name=$name, value=$value"
                (delegate as AnalyticsLogger).i(message)
            }

            else -> {
                val mixpanelFieldHolder = (delegate as MixpanelAPI).mPeople
                val mixpanel = mixpanelFieldHolder.api as MixpanelAPI
                // Users who opted out of tracking get no people update.
                if (mixpanel.hasOptedOutTracking()) {
                    // ignore
                } else {
                    try {
                        // JSONObject.put throws JSONException for a null name or a non-finite
                        // number. In that case the update is logged and dropped.
                        val message = JSONObject().put(name, value)
                        mixpanelFieldHolder.sendPeopleUpdate(message)
                    } catch (e: JSONException) {
                        MixpanelLog.error("MixpanelAPI.API", "set", e)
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
                // Dots become underscores in Firebase event names, so "sync.finished" is logged as
                // "sync_finished".
                val cleanEventName = eventName.replace(".", "_")
                val bundle = Bundle()
                for ((key, value) in properties) {
                    val k = key
                    // Every parameter is sent as a string, so the number 3 arrives as "3".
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
                val message = JSONObject()
                for ((key, value) in properties) {
                    message.put(key, value)
                }
                val mixpanel = delegate as MixpanelAPI
                // Opted-out users send no events. The message is still built first.
                if (mixpanel.hasOptedOutTracking()) {
                    // ignore
                } else {
                    mixpanel.track(eventName, message, false)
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

    constructor(analyticsServices: Array<AnalyticsRouter>) {
        kind = 0
        delegate = analyticsServices
    }

    companion object {
        private fun firebaseAnalytics(): FirebaseAnalytics {
            // The check outside the lock skips locking once an instance exists. The second check
            // inside the lock stops two threads from both creating one.
            if (FirebaseHolder.instance == null) {
                synchronized(FirebaseHolder.lock) {
                    if (FirebaseHolder.instance == null) {
                        val firebase = FirebaseApp.getInstance()
                        FirebaseHolder.instance = FirebaseAnalytics.getInstance(firebase.applicationContext)
                    }
                }
            }
            // This is non-null here because the block above has assigned it.
            return FirebaseHolder.instance!!
        }

        /**
         * Returns null if the token is null, INTERNET is not granted, or the context has no
         * packageManager or packageName.
         */
        private fun createMixpanel(application: Application): MixpanelAPI? {
            val token = application.getString(R.string.mixpanel_token)
            val config = PropertyConfig(21, false)
            config.overrides = JSONObject()
            config.defaults = null
            val defaults = SuperProperties()
            // config.defaults was set to null above, so defaultProperties is null and
            // overrideProperties is an empty object.
            defaults.defaultProperties = config.defaults as JSONObject?
            defaults.overrideProperties = config.overrides as JSONObject?
            var mixpanel: MixpanelAPI? = null
            if (token != null) {
                // All callers share sInstanceMap, so they reuse at most one instance per token and
                // context.
                synchronized(MixpanelAPI.sInstanceMap) {
                    var cacheInstances: MutableMap<Context, MixpanelAPI>?
                    val context = application.applicationContext
                    if (MixpanelAPI.sReferrerPrefs == null) {
                        MixpanelAPI.sReferrerPrefs = MixpanelAPI.sPrefsLoader.loadPreferences(
                            application,
                            "com.mixpanel.android.mpmetrics.ReferralInfo",
                            null
                        )
                    }
                    // The cache is keyed by token, then by context. A repeat call with the same
                    // application context returns the cached instance.
                    cacheInstances = MixpanelAPI.sInstanceMap[token]
                    if (null == cacheInstances) {
                        cacheInstances = HashMap()
                        MixpanelAPI.sInstanceMap[token] = cacheInstances
                    }
                    mixpanel = cacheInstances[context]
                    if (null == mixpanel) {
                        val packageManager = context.packageManager
                        val packageName = context.packageName
                        if (packageManager != null && packageName != null) {
                            // Without INTERNET nothing is created or cached, so the next call
                            // checks the permission again.
                            if (packageManager.checkPermission(
                                    "android.permission.INTERNET",
                                    packageName
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                MixpanelLog.warn(
                                    "MixpanelAPI.ConfigurationChecker",
                                    "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!"
                                )
                                if (MixpanelLog.isLoggable(Log.INFO)) {
                                    Log.i(
                                        "MixpanelAPI.ConfigurationChecker",
                                        "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />"
                                    )
                                }
                            } else {
                                val referralInfo = MixpanelAPI.sReferrerPrefs
                                val ctx = application.applicationContext
                                val ctxPackageName = ctx.packageName
                                val metaDataConfig = try {
                                    MPConfig(
                                        ctx.packageManager.getApplicationInfo(
                                            ctxPackageName,
                                            PackageManager.GET_META_DATA
                                        ).metaData ?: Bundle()
                                    )
                                } catch (e: PackageManager.NameNotFoundException) {
                                    // A missing package name becomes an unchecked exception rather
                                    // than a null result.
                                    throw RuntimeException(
                                        "Can't configure Mixpanel with package name $ctxPackageName",
                                        e
                                    )
                                }
                                mixpanel = MixpanelAPI(
                                    context,
                                    referralInfo,
                                    token,
                                    metaDataConfig,
                                    defaults
                                )
                                MixpanelAPI.registerAppLinksListeners(application, mixpanel as MixpanelAPI?)
                                cacheInstances[context] = mixpanel
                            }
                        } else {
                            MixpanelLog.warn(
                                "MixpanelAPI.ConfigurationChecker",
                                "Can't check configuration when using a Context with null packageManager or packageName"
                            )
                        }
                    }
                    // This runs on every call that has a token, including calls that return a
                    // cached instance.
                    MixpanelAPI.checkIntentForInboundAppLink(application)
                }
            }
            return mixpanel
        }
    }
}
