package app.auth

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig.VALUE_SOURCE_STATIC
import syrodor.HabitPrefs

/**
 * A source of config values: kind 1 is the local store (HabitPrefs), any other kind the remote
 * config. The store is created on first use.
 */
class MixpanelFieldHolder(val kind: Int, createDelegate: () -> Any) {
    val delegate: Any by lazy(createDelegate)

    /**
     * The value under [key] as Boolean, Double or String, or null when the source has none.
     */
    fun read(key: String): Any? = when (val source = delegate) {
        is HabitPrefs -> source.getValue(key)
        is FirebaseRemoteConfig -> source.getValue(key).let { value ->
            if (value.source == VALUE_SOURCE_STATIC) {
                null
            } else {
                val text = value.asString()
                text.toBooleanStrictOrNull() ?: text.toDoubleOrNull() ?: text
            }
        }
        else -> null
    }
}
