/*
 * Attaches itself to an owner's lifecycle exactly once. attach must run while the lifecycle is
 * still INITIALIZED and only once. It runs onRecreate, then registers a LifecycleDispatcher
 * observer before marking itself attached.
 */
package app.savedstate2

import android.os.Bundle

import androidx.lifecycle.Lifecycle

import app.lifecycle2.LifecycleDispatcher
import app.savedstate.SavedStateOwner
import app.support.ProviderStore

import java.util.LinkedHashMap

class SavedStateRestorer(
    val owner: SavedStateOwner,
    val onRecreate: () -> Unit
) {

    val legacyProviders = ProviderStore()
    val providers = LinkedHashMap<String, Any>()

    var attached = false
    var restored = false
    var restoredState: Bundle? = null

    var active = true

    fun attach() {
        val lifecycle = owner.lifecycle

        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }

        check(!attached) { "SavedStateRegistry was already attached." }

        // onRecreate runs before the observer is added, so it finishes before any lifecycle event
        // can reach the dispatcher.
        onRecreate()
        lifecycle.addObserver(LifecycleDispatcher(this, 1))
        attached = true
    }
}
