/*
 * Builds a one-argument callback that writes the value it receives into a captured MutableState,
 * with an integer kind choosing how the value is cast or picked first. Most kinds store a String.
 * Others store a Boolean, a TextFieldValue, any value, a list, or one of the two texts of a
 * substitution. One kind calls a function held in the state instead of writing to it. The
 * suppressions at the top are what let the file import the text-substitution type, which is not
 * publicly visible.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode.TextSubstitutionValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Stores the received value in [state]; what is stored depends on [kind].
 */
class StateSetter(private val state: MutableState<*>?, private val kind: Int) : (Any?) -> Unit {
    /**
     * A value of the wrong type makes the matching cast throw. A null state throws for every kind
     * except 7, which checks for null.
     */
    override fun invoke(data: Any?) {
        // Kinds 0 to 5, 9 to 12, 14 to 20 and 24 to 26 behave identically: they replace the
        // state's value with the received String.
        if (kind == 0) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 1) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 2) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 3) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 4) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 5) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 6) {
            // The argument must be a text substitution; its flag chooses between the two texts.
            val d = (data as TextSubstitutionValue)
            // Shows the substitution while it is active, otherwise the original text.
            val t = if (d.isShowingSubstitution) d.substitution else d.original
            (state as MutableState<Any?>).value = t
        }
        else if (kind == 7) {
            // The list is cast before the null check, so a non-list value still throws even when
            // there is no state to write to.
            val l = (data as List<*>)
            if (state != null) {
                (state as MutableState<Any?>).value = l
            }
        }
        else if (kind == 8) {
            // Kind 8 leaves the state unchanged. It reads a function out of the state and calls it
            // with the received Offset.
            val d = (data as Offset)
            ((state as MutableState<*>).value as (Any?) -> Any?).invoke(d)
        }
        else if (kind == 9) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 10) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 11) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 12) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 13) { (state as MutableState<Any?>).value = data }
        else if (kind == 14) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 15) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 16) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 17) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 18) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 19) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 20) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 21) { (state as MutableState<Any?>).value = (data as TextFieldValue) }
        else if (kind == 22) { (state as MutableState<Any?>).value = (data as TextFieldValue) }
        else if (kind == 23) { (state as MutableState<Any?>).value = (data as TextFieldValue) }
        else if (kind == 24) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 25) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 26) { (state as MutableState<String>).value = (data as String) }
        else if (kind == 27) {
            (state as MutableState<Boolean>).value = (data as Boolean)
        }
        else if (kind == 28) {
            // Behaves like the other String kinds. Unlike the final branch, it applies no length
            // limit.
            val s = (data as String)
            (state as MutableState<String>).value = s
        }
        else {
            // Input longer than 500 characters is ignored.
            if ((data as String).length <= 500) (state as MutableState<String>).value = (data)
        }
    }
}
