package app.ui.icons

import androidx.compose.runtime.MutableState

/** The shared helpers that the compiled jobs call statically. */
object IconUtils {
    /** Sets [state] to what [transform] makes of its current value. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> updateValue(state: MutableState<T>, transform: (T) -> Any?) {
        state.value = transform(state.value) as T
    }
}
