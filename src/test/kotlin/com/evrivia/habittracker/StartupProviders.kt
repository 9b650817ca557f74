package com.evrivia.habittracker

import analytics.TrackerGroup
import android.os.Looper
import android.view.View
import app.analytics.AnalyticsRouter
import app.di.Syringe
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import com.evrivia.habittracker.mainActivity.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.provider.FirebaseInitProvider
import java.util.Collections
import logging.AnalyticsLogger
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Creates the manifest's start-up providers (Firebase; androidx.startup: WorkManager, process
 * lifecycle), which a device creates at process start and Robolectric does not. Runs before the activity is launched.
 */
class StartupProviders : ExternalResource() {
    override fun before() {
        // A fresh install: nobody is signed in yet.
        FirebaseAuth.getInstance().signOut()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.evrivia.habittracker.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.evrivia.habittracker.androidx-startup")
    }
}

/** A phone-sized screen (Robolectric's default is 320x470 dp). */
const val PHONE = "w411dp-h891dp-xxhdpi"

/**
 * True once the app's start-up work has ended: MainActivity's splash then lets the first frame be
 * drawn. On a device the splash covers the screen until then; a test waits for it the same way.
 * Going through the activity lets Robolectric's main looper run, where start-up's remote-config
 * fetch reports back: a Compose wait on a stored value alone never lets start-up past that fetch.
 */
fun startUpEnded(scenario: ActivityScenario<MainActivity>): Boolean {
    var drawn = false
    scenario.onActivity { drawn = startUpEnded(it) }
    return drawn
}

/** The same for an activity a test drives itself (Robolectric.buildActivity): runs the main looper first. */
fun startUpEnded(activity: MainActivity): Boolean {
    shadowOf(Looper.getMainLooper()).idle()
    return !activity.findViewById<View>(android.R.id.content)!!.viewTreeObserver.dispatchOnPreDraw()
}

/**
 * Makes the app's analytics log each tracked event into the returned list (synchronized on itself),
 * in place of its trackers.
 */
fun trackedEvents(): MutableList<String> {
    val tracked = Collections.synchronizedList(mutableListOf<String>())
    Syringe.container.instances[TrackerGroup::class] = TrackerGroup(AnalyticsRouter(object : AnalyticsLogger {
        override fun d(message: String, throwable: Throwable?) { tracked += message }
        override fun i(message: String, throwable: Throwable?) {}
        override fun w(message: String, throwable: Throwable?) {}
        override fun e(message: String, throwable: Throwable?) {}
    }))
    return tracked
}
