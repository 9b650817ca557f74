/*
 * Adapts a one-argument callback to a two-argument function, with the branch picked by the kind
 * fixed at construction. Kinds 0, 9 and 12 and the fallback cast both arguments to concrete types
 * and pass the callback an event object, or an answer id in the fallback. Kind 10 packs a position
 * into one Long before passing it on. The other kinds take the first argument as a composer and
 * the second as an Int of flags, then either call S or build a click handler around the callback,
 * store it with k0 and pass it to a button or frame composable. Every branch casts without
 * checking, so callers must pass arguments that match the kind.
 */
package app.board.screen

import app.board.ErrorLambda2
import app.board.actions.ActionComposables
import app.board.actions.EventDispatcher
import app.board.actions2.ScreenComponents
import boardscreen.BoardScreens
import app.dates.DateRange
import app.posts.ActionButton
import app.posts.DeleteButton
import app.rating.RateClicked
import app.ui.MessageEvent
import app.ui.callbacks.EventHandlerWrapper
import com.evrivia.domain.models.OnboardingAnswer
import app.ui.callbacks.i4_2
import app.ui.callbacks.z1_2
import i0.m_2
import i0.n_2
import i0.s_2
import java.time.LocalDate

/**
 * Two-argument callback that turns its arguments into an event for [callback],
 * or renders a button wired to [callback], depending on [kind].
 */
class OnboardingActionAdapter(
    val callback: (Any?) -> Any?,
    val kind: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * A mismatch between the arguments and the kind throws ClassCastException. Any callback result
     * is discarded, because invoke returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // The code and the text become one MessageEvent, in that order.
                val code = p1 as Int
                val message = p2 as String
                callback.invoke(MessageEvent(code, message))
            }

            // P receives the low bit of changed and whether its low two bits differ from 2. For
            // changed = 2 that second argument is false, and for changed = 3 it is true. When P
            // returns false, only S is called and nothing is drawn.
            1 -> {
                val composer = (p1 as n_2) as s_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // A new handler is built only when g(callback) returns true or M() returns the
                    // very object m_2.a, compared by identity. Otherwise whatever M() returned is
                    // used as it is.
                    val callbackChanged = composer.g(callback)
                    var onClick = composer.M()
                    if (callbackChanged || onClick === m_2.a) {
                        // Kinds 1 and 2 differ only in the number given to EventHandlerWrapper (16
                        // or 15) and in the composable called.
                        onClick = EventHandlerWrapper(callback, 16)
                        composer.k0(onClick)
                    }
                    // The handler is cast to Function0 at this point, so a value from M() that is
                    // not a no-argument function throws here.
                    i4_2.h(onClick as Function0<*>, null, false, null, null, DashboardComposables.secondComposable, composer, 1572864, 62)
                } else {
                    composer.S()
                }
            }

            2 -> {
                val composer = (p1 as n_2) as s_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.g(callback)
                    var onClick = composer.M()
                    if (callbackChanged || onClick === m_2.a) {
                        onClick = EventHandlerWrapper(callback, 15)
                        composer.k0(onClick)
                    }
                    i4_2.r(onClick as Function0<*>, null, false, null, null, null, DashboardComposables.fourthComposable, composer, 805306368, 510)
                } else {
                    composer.S()
                }
            }

            // Kinds 3 to 8 repeat the pattern of kind 1 with EventDispatcher. Only the numeric
            // code (3, 2, 12, 23, 24 or 26) and the composable that receives the handler change.
            3 -> {
                val composer = (p1 as n_2) as s_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.g(callback)
                    var onClick = composer.M()
                    if (callbackChanged || onClick === m_2.a) {
                        onClick = EventDispatcher(callback, 3)
                        composer.k0(onClick)
                    }
                    i4_2.h(onClick as Function0<*>, null, false, null, null, ActionComposables.primaryIcon, composer, 1572864, 62)
                } else {
                    composer.S()
                }
            }

            4 -> {
                val composer = (p1 as n_2) as s_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.g(callback)
                    var onClick = composer.M()
                    if (callbackChanged || onClick === m_2.a) {
                        onClick = EventDispatcher(callback, 2)
                        composer.k0(onClick)
                    }
                    i4_2.h(onClick as Function0<*>, null, false, null, null, ActionComposables.secondaryIcon, composer, 1572864, 62)
                } else {
                    composer.S()
                }
            }

            5 -> {
                val composer = (p1 as n_2) as s_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.g(callback)
                    var onClick = composer.M()
                    if (callbackChanged || onClick === m_2.a) {
                        onClick = EventDispatcher(callback, 12)
                        composer.k0(onClick)
                    }
                    ScreenComponents.TitleBar(onClick as Function0<*>, null, composer, 0)
                } else {
                    composer.S()
                }
            }

            6 -> {
                val composer = (p1 as n_2) as s_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.g(callback)
                    var onClick = composer.M()
                    if (callbackChanged || onClick === m_2.a) {
                        onClick = EventDispatcher(callback, 23)
                        composer.k0(onClick)
                    }
                    BoardScreens.BoardFrame(onClick as Function0<*>, null, composer, 6)
                } else {
                    composer.S()
                }
            }

            7 -> {
                val composer = (p1 as n_2) as s_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.g(callback)
                    var onClick = composer.M()
                    if (callbackChanged || onClick === m_2.a) {
                        onClick = EventDispatcher(callback, 24)
                        composer.k0(onClick)
                    }
                    ActionButton(onClick as Function0<*>, null, composer, 0)
                } else {
                    composer.S()
                }
            }

            8 -> {
                val composer = (p1 as n_2) as s_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.g(callback)
                    var onClick = composer.M()
                    if (callbackChanged || onClick === m_2.a) {
                        onClick = EventDispatcher(callback, 26)
                        composer.k0(onClick)
                    }
                    DeleteButton(onClick as Function0<*>, null, composer, 0)
                } else {
                    composer.S()
                }
            }

            9 -> {
                // The rating value and the comment are wrapped in RateClicked, value first.
                val ratingValue = p1 as Int
                val ratingComment = p2 as String
                callback.invoke(RateClicked(ratingValue, ratingComment))
            }

            10 -> {
                // Each coordinate's bit pattern is widened to Long before packing. The mask on y
                // matters: if y's pattern has its top bit set, toLong fills the upper half with
                // ones, and without the mask the OR would overwrite the bits that hold x. For
                // example, patterns 0x3F800000 for x and 0xBF800000 for y give 0x3F800000BF800000.
                val position = (p1 as N0.t_2).c
                val x = A0.b_2.e(position)
                val y = A0.b_2.f(position)
                // x goes into the high 32 bits, y into the low 32 bits
                callback.invoke(ya.j((y.toBits().toLong() and 0xffffffffL) or (x.toBits().toLong() shl 32)))
            }

            // Kind 11 is the same pattern, but the handler is built with z1_2 using code 5, and
            // ErrorLambda2 is passed as the content.
            11 -> {
                val composer = (p1 as n_2) as s_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.g(callback)
                    var onClick = composer.M()
                    if (callbackChanged || onClick === m_2.a) {
                        onClick = z1_2(callback, 5)
                        composer.k0(onClick)
                    }
                    i4_2.h(onClick as Function0<*>, null, false, null, null, ErrorLambda2, composer, 1572864, 62)
                } else {
                    composer.S()
                }
            }

            12 -> {
                // Start and end are passed to DateRange exactly as given, with no ordering check
                // here.
                val startDate = p1 as LocalDate
                val endDate = p2 as LocalDate
                callback.invoke(DateRange(startDate, endDate))
            }

            else -> {
                // Every kind outside 0 to 12, including negative ones, lands in this branch. A
                // wrong kind therefore fails the cast to OnboardingAnswer instead of being
                // ignored. Only the answer's id reaches the callback.
                val opt = p1 as OnboardingAnswer
                callback.invoke(opt.id)
            }
        }
    }
}
