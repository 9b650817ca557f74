package app.delegates

import syrodor.HabitPrefs

/**
 * One stored preference: [read] gives the stored value or [defaultValue], [write] stores a value
 * under [key]. [valueType] names the stored type (0 Boolean, 1 Float, 2 Int, 3 Long, 4 String,
 * otherwise a String set).
 */
open class PreferenceProperty(
    private val prefs: HabitPrefs,
    private val key: String,
    private val defaultValue: Any,
    private val valueType: Int,
) {
    open fun read(): Any = prefs.getValue(key) ?: defaultValue

    fun write(value: Any) {
        prefs.saveValue(value, key)
    }
}
