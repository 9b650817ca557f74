/*
 * Wraps one app-private SharedPreferences file: reads look up a key in a snapshot of all entries,
 * and writes pick a typed put by the value's runtime type, returning false for unsupported types.
 */
package syrodor

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * SharedPrefs storage class.
 */
class HabitPrefs(context: Context) {

    /**
     * MODE_PRIVATE keeps this file readable only by this app.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("habitTrackerPrefs", Context.MODE_PRIVATE)

    /**
     * Get value corresponding to key.
     */
    fun getValue(key: String?): Any? {
        val allEntries = prefs.all
        // An absent key yields null.
        return allEntries[key]
    }

    /**
     * Save key-value pair.
     *
     * Supported types: Integer, Long, Float, Double, Boolean, String, Set<String>
     */
    @Suppress("UNCHECKED_CAST")
    fun saveValue(value: Any?, key: String): Boolean {
        // A Double is narrowed to Float and later reads back as a Float; any Set is cast unchecked
        // to Set<String>.
        when (value) {
            is Int -> prefs.edit { putInt(key, value) }
            is Long -> prefs.edit { putLong(key, value) }
            is Float -> prefs.edit { putFloat(key, value) }
            is Double -> prefs.edit { putFloat(key, value.toFloat()) }
            is Boolean -> prefs.edit { putBoolean(key, value) }
            is String -> prefs.edit { putString(key, value) }
            is Set<*> -> prefs.edit { putStringSet(key, value as Set<String>) }
            else -> return false
        }

        return true
    }
}
