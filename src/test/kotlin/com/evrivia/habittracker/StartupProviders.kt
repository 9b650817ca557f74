package com.evrivia.habittracker

import androidx.startup.InitializationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric

/**
 * Creates the manifest's androidx.startup provider (WorkManager, process lifecycle), which a
 * device creates at process start and Robolectric does not. Runs before the activity is launched.
 */
class StartupProviders : ExternalResource() {
    override fun before() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.evrivia.habittracker.androidx-startup")
    }
}
