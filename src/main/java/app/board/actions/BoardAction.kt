/*
 * Holds one of several small callbacks in a single Function0 type. Each constructor fixes kind and
 * fills first, second and third in its own order, and invoke casts those slots back to the types
 * that its kind expects. Some kinds write UI state and then send an event through a captured
 * function. Others return a Boolean saying whether the current input is acceptable. Instances
 * built with kind -1 keep their data in variant, state and onEvent instead.
 */
package app.board.actions

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import events.EntrySelected
import home.BoardsLoaded
import app.home.model.HomeState
import model.Amount
import model.Entry

/**
 * Lambda bodies merged into one class. [kind] selects the body that
 * [invoke] runs; the other fields hold the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class BoardAction : Function0<Any?> {
    /**
     * There is no primary constructor, so every secondary constructor must assign kind, first,
     * second and third itself.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(pagerState: PagerState, nameState: MutableState<*>, amountState: MutableState<*>) {
        kind = 3
        first = pagerState
        second = nameState
        third = amountState
    }

    /**
     * The entry goes to first, the selected state to second and the event sink to third, which is
     * the layout kind 13 reads.
     */
    constructor(onEvent: Function1<*, *>, entry: Entry, selectedState: MutableState<*>) {
        kind = 13
        third = onEvent
        first = entry
        second = selectedState
    }

    /**
     * When both leading arguments are statically MutableState, overload resolution picks this
     * constructor over the Any? one below. Here the first argument lands in second and the second
     * argument lands in first, so check which overload a call site binds to before reordering.
     */
    constructor(secondState: MutableState<*>, firstState: MutableState<*>, captured: Any?, kind: Int) {
        this.kind = kind
        second = secondState
        first = firstState
        third = captured
    }

    /**
     * The parameter order is first, third, second, so the second argument is stored in third.
     */
    constructor(first: Any?, third: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Any kind not matched below returns Unit. A field of the wrong type for the chosen kind fails with ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The boards are written to the captured state before BoardsLoaded is dispatched,
                // so a handler of that event reading the state sees the new value.
                val boards = (first as HomeState).uiBoards
                (second as MutableState<Any?>).value = boards
                (third as Function1<Any?, Any?>).invoke(BoardsLoaded)
                return Unit
            }
            3 -> {
                // Whether the current page's input is valid.
                return when ((first as PagerState).currentPage) {
                    0 -> {
                        // Page 0 accepts a trimmed name of 1 to 50 characters. "  ab " trims to
                        // length 2 and passes, a blank string trims to length 0 and fails, and 51
                        // characters fail.
                        val text = ((second as MutableState<Any?>).value as String).trim()
                        val length = text.length
                        (if (1 <= length && length < 51) text else null) != null
                    }
                    3 -> {
                        val text = (third as MutableState<Any?>).value as String
                        // Page 3 parses the text as a Double, narrows it to Float and passes only
                        // when the result is not <= 0. "2.5" passes, while "0", "-1" and "abc"
                        // fail. Pages other than 0 and 3 always pass.
                        val number = text.toDoubleOrNull()
                        var amount: Amount? = null
                        if (number != null) {
                            val value = number.toFloat()
                            if (!(value <= 0.0f)) {
                                amount = Amount(value)
                            }
                        }
                        amount != null
                    }
                    else -> true
                }
            }
            5 -> {
                val uriHandler = second as AndroidUriHandler
                val annotation = (third as AnnotatedString.Range<*>).item as LinkAnnotation
                // Only annotations of type LinkAnnotation.Url open anything; any other annotation returns
                // Unit.
                if (annotation is LinkAnnotation.Url) {
                    // Opening the link is best effort; failures are ignored.
                    try {
                        val uri = annotation.url
                        // The inner catch rewraps ActivityNotFoundException as
                        // IllegalArgumentException, so the outer catch drops it together with any
                        // IllegalArgumentException from openUri. Other exception types still
                        // propagate.
                        try {
                            uriHandler.openUri(uri)
                        } catch (error: ActivityNotFoundException) {
                            throw IllegalArgumentException("Can't open $uri.", error)
                        }
                    } catch (ignored: IllegalArgumentException) {
                    }
                }
                return Unit
            }
            6 -> {
                val index = (third as MutableIntState).intValue
                val text = ((second as MutableState<Any?>).value as String).trim()
                (first as Function2<Any?, Any?, Any?>).invoke(index, text)
                return Unit
            }
            11 -> {
                // Example: flag false, progress 0 and text " " gives false. Progress 0.3 gives
                // true whatever the text is. A true flag gives false before progress is read.
                return if (!((second as MutableState<Any?>).value as Boolean)) {
                    val progress = (first as MutableFloatState).floatValue
                    if (!(progress > 0.0f)) {
                        val value = (third as MutableState<Any?>).value as String?
                        !(value == null || value.isBlank())
                    } else {
                        true
                    }
                } else {
                    false
                }
            }
            // The selected state is cleared to null before EntrySelected for the captured entry is
            // sent.
            13 -> {
                (second as MutableState<Any?>).value = null
                val event = EntrySelected(first as Entry)
                (third as Function1<Any?, Any?>).invoke(event)
                return Unit
            }
        }
        // The precise log's receiver and the kinds whose bodies stay out (see README) run nothing.
        return Unit
    }

    /** The precise log sheet shown ([state]) in [variant] 0 on Home, 1 on the habit view; its Save goes to [onEvent]. */
    @JvmField var variant: Int = 0
    @JvmField var state: Any? = null
    @JvmField var onEvent: Function1<Any?, Any?>? = null

    /**
     * Property initializers run at the start of every secondary constructor, so other instances
     * keep variant 0 and null state and onEvent. This constructor overwrites them, and its kind -1
     * makes invoke return Unit.
     */
    constructor(state: Any?, onEvent: Function1<*, *>, variant: Int) {
        kind = -1
        first = null
        second = null
        third = null
        this.state = state
        this.onEvent = onEvent as Function1<Any?, Any?>
        this.variant = variant
    }
}
