/*
 * Launches NFC logging work off the main thread when the activity is created. It also offers a
 * helper that checks for scheduled pending NFC log work and, only when some exists, resolves
 * NfcLogManager from the container and has it process the pending entries.
 */
package com.evrivia.habittracker

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.di.DiContainer
import app.peldelix.NfcLogCoroutine
import app.peldelix.SharedServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nfc.NfcLogManager
import nfc.NfcLogServiceImpl
import nfc.NfcLogTask
import work.WorkQuery

/**
 * Activity started by a tapped NFC card: it records the card's check-in, then runs any scheduled
 * pending NFC log work, and finishes without showing anything.
 */
class NfcLogActivity : ComponentActivity() {

    /**
     * Wrapped in lazy, so the provider is built on first access of value and not while the
     * activity is constructed.
     */
    val dependencyLazy = lazy {
        SharedServiceProvider() as NfcLogServiceImpl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val diContainer = (application as HabitTrackerApplication).diContainer

        // Runs on the IO dispatcher inside lifecycleScope, so the work stays off the main thread
        // and is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            NfcLogCoroutine(diContainer, this@NfcLogActivity).run()
        }
    }

    suspend fun processPendingLogs(
        diContainer: DiContainer,
    ) {
        val response = WorkQuery(this)
            .findScheduled(NfcLogTask.PENDING::class.java)

        // With nothing scheduled the method returns without touching the container, so
        // NfcLogManager is not created.
        if (response.isNotEmpty()) {
            if (diContainer.isClosed) {
                throw IllegalStateException("Syringe is closed, trying to get ${NfcLogManager::class}")
            }
            val factory = diContainer.factories[NfcLogManager::class]
                ?: throw IllegalStateException(
                    "${NfcLogManager::class} could not be found in DiContainer, make sure you injected it"
                )
            val instances = diContainer.instances
            val cached = instances[NfcLogManager::class]
            // Same resolution as in the application: reuse the cached instance, or create, store
            // and return a new one.
            val nfcLogManager = if (cached == null) {
                val created = (factory as? (DiContainer) -> Any?)?.invoke(diContainer)
                    ?: throw IllegalStateException("Error creating ${NfcLogManager::class} dependency")
                instances[NfcLogManager::class] = created
                created as NfcLogManager
            } else {
                cached as NfcLogManager
            }
            nfcLogManager.processPending()
        }
    }
}
