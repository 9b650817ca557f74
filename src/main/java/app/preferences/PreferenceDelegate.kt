/*
 * Property delegate that maps one HabitPrefs key to a typed value, with valueType choosing the
 * cast. getValue casts prefs.getValue(key) and falls back to defaultValue when the store holds
 * nothing. setValue casts the new value and hands it to the inherited write.
 */
package app.preferences

import app.delegates.PreferenceProperty
import syrodor.HabitPrefs
import kotlin.reflect.KProperty

/**
 * Passes 2 as PreferenceProperty's last argument whatever valueType is; getValue and setValue send
 * every code other than 0, 2 and 3, such as 4, to the String branch.
 */
class PreferenceDelegate<T : Any>(
    private val prefs: HabitPrefs,
    private val key: String,
    private val defaultValue: T,
    // 0 Boolean, 1 Float, 2 Int, 3 Long, 4 String, otherwise Set
    private val valueType: Int,
) : PreferenceProperty(prefs, key, defaultValue, 2) {
    /**
     * Covers all six codes, Float and Set included, unlike getValue and setValue.
     */
    override fun read(): Any =
        if (valueType == 0) {
            prefs.getValue(key) as Boolean? ?: defaultValue as Boolean
        } else if (valueType == 1) {
            (prefs.getValue(key) as Float?)?.toDouble()?.toFloat() ?: (defaultValue as Number).toFloat()
        } else if (valueType == 2) {
            prefs.getValue(key) as Int? ?: (defaultValue as Number).toInt()
        } else if (valueType == 3) {
            // The cast throws if the stored value has another type. Going through Number lets an
            // Int default such as 0 serve code 3 as 0L.
            prefs.getValue(key) as Long? ?: (defaultValue as Number).toLong()
        } else if (valueType == 4) {
            prefs.getValue(key) as String? ?: defaultValue as String
        } else {
            prefs.getValue(key) as Set<String>? ?: defaultValue as Set<String>
        }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
        (if (valueType == 0) {
            prefs.getValue(key) as Boolean? ?: defaultValue as Boolean
        } else if (valueType == 2) {
            prefs.getValue(key) as Int? ?: (defaultValue as Number).toInt()
        } else if (valueType == 3) {
            prefs.getValue(key) as Long? ?: (defaultValue as Number).toLong()
        } else {
            prefs.getValue(key) as String? ?: defaultValue as String
        }) as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (valueType == 0) {
            write(value as Boolean)
        } else if (valueType == 2) {
            write((value as Number).toInt())
        } else if (valueType == 3) {
            write((value as Number).toLong())
        } else {
            write(value as String)
        }
    }
}
