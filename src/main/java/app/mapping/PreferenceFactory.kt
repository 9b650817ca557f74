package app.mapping

import syrodor.HabitPrefs
import kotlin.reflect.KProperty

/**
 * A preference kept in [prefs] as a value of [storedType] and seen as a [T]: [toStored] maps a
 * value for storage, [fromStored] maps it back. A missing key reads as [defaultValue].
 */
class PreferenceFactory<T, S : Any>(
    private val toStored: (T) -> S,
    private val fromStored: (S) -> T,
    private val prefs: HabitPrefs,
    private val storedType: Class<S>,
    private val defaultValue: T,
    private val key: String,
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val stored = prefs.getValue(key) ?: return defaultValue
        return fromStored(storedType.kotlin.javaObjectType.cast(stored))
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prefs.saveValue(toStored(value), key)
    }
}
