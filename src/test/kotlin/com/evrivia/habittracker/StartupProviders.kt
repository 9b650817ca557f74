package com.evrivia.habittracker

import androidx.startup.InitializationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric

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
