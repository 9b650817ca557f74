/*
 * Provides one no-argument function object whose behavior is chosen by caseId. It holds five
 * untyped slots, and each branch casts them back to the types it expects, so callers must fill the
 * slots in exactly the order that branch reads them. If a slot has the wrong type, the failure is
 * a ClassCastException at invoke time, not at construction. Case 0 reports a label and closes a
 * dialog, case 1 builds and saves a daily reminder, case 2 yields formatted text state, and any
 * other id builds a J1_2.
 */
package app.board.ui

import androidx.compose.runtime.mutableStateOf
import bc.j
import com.evrivia.domain.models.BoardReminder
import app.ui.callbacks.A4_2
import app.ui.callbacks.J1_2
import app.ui.callbacks.U0_2
import app.ui.callbacks.X5_2
import g0.C_2
import g0.y_2
import i0.f0_2
import j1.w_2
import z0.i_2

class ReminderActionLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val state: Any?,
    val caseId: Int
) : () -> Any? {

    // Constructor for case 2
    constructor(
        formatter: U0_2,
        parser: y_2,
        inputFormat: C_2,
        locale: java.util.Locale,
        textState: androidx.compose.runtime.MutableState<w_2>
    ) : this(
        primary = formatter,
        secondary = parser,
        tertiary = inputFormat,
        quaternary = textState,
        state = locale,
        caseId = 2
    )

    /**
     * Cases 0 and 1 return Unit, case 2 returns a fresh state object, and the fallback returns a
     * new J1_2.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val self = this
                val onDismiss = self.primary as (Int?, String) -> Unit
                val editingOfferId = self.secondary as i_2
                val offerLabel = self.tertiary as f0_2
                val offerLabelText = self.quaternary as androidx.compose.runtime.MutableState<String>
                val showOfferLabelDialog = self.state as androidx.compose.runtime.MutableState<Boolean>

                // The text is trimmed before it is passed on, so "  abc " arrives as "abc".
                onDismiss(offerLabel.f(), offerLabelText.value.trim())
                i_2.a(editingOfferId)
                // The dialog flag is cleared only after the callback and the i_2.a call have run.
                showOfferLabelDialog.value = false
                Unit
            }
            1 -> {
                val self = this
                val time = self.primary as X5_2
                val onSave = self.secondary as (BoardReminder.Daily) -> Unit
                val reminder = self.tertiary as BoardReminder.Daily?
                val text = self.quaternary as androidx.compose.runtime.MutableState<String>
                val approxPrice = self.state as androidx.compose.runtime.MutableState<String>

                // The calendar starts at the current date and time, and only the hour and minute
                // are replaced. For example, at 14:05:37 with e() = 9 and f() = 30 the result is
                // today at 09:30:37, because seconds and milliseconds keep their current values.
                val calendar = java.util.Calendar.getInstance()
                calendar.set(java.util.Calendar.HOUR_OF_DAY, time.e())
                calendar.set(java.util.Calendar.MINUTE, time.f())

                // An existing reminder keeps its id and active flag, while a null reminder gets a
                // random UUID and starts enabled.
                val id = reminder?._id ?: java.util.UUID.randomUUID().toString()
                val enabled = reminder?._active ?: true
                val newReminder = BoardReminder.Daily(
                    id,
                    enabled,
                    text.value,
                    approxPrice.value,
                    calendar.timeInMillis
                )
                onSave(newReminder)
                Unit
            }
            2 -> {
                val self = this
                val placeholder = self.quaternary as androidx.compose.runtime.State<w_2>
                val listener = self.primary as U0_2
                val builder = self.secondary as y_2
                val normalizer = self.tertiary as C_2
                val context = self.state as java.util.Locale

                // An empty query returns "" without calling the builder or the listener.
                val formatted = if (placeholder.value.a.b.isNotEmpty()) {
                    val query = placeholder.value.a.b
                    val source = builder.c(query, normalizer.c, context)
                    listener.a(source, context)
                } else ""
                // A new state object is created on every invoke, so nothing is remembered between
                // calls.
                mutableStateOf(formatted)
            }
            else -> {
                val self = this
                // The fourth argument is always 0, and the other five come straight from the
                // slots.
                J1_2(
                    self.primary as Long?,
                    self.secondary as Long?,
                    self.tertiary as j,
                    0,
                    self.quaternary as A4_2,
                    self.state as java.util.Locale
                )
            }
        }
    }
}
