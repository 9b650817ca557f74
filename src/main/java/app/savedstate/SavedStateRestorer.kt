/*
 * Registers itself with a SavedStateRegistry under a fixed key and saves the collected class names
 * as a string list in a bundle.
 */
package app.savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry

class SavedStateRestorer(registry: SavedStateRegistry) : SavedStateRegistry.SavedStateProvider {

    /**
     * Keeps insertion order and drops duplicates.
     */
    val restoredClasses = LinkedHashSet<String>()

    init {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle {
        val bundle = bundleOf()
        bundle.putStringArrayList("classes_to_restore", ArrayList(restoredClasses))
        return bundle
    }
}
