package app.board.actions

import T0.i0_2
import U0.b0_2
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import events.EntrySelected
import app.ui.callbacks.A3_2
import app.ui.callbacks.K4_2
import app.ui.callbacks.L4_2
import app.ui.callbacks.V5_2
import app.ui.callbacks.X5_2
import home.BoardsLoaded
import app.home.model.HomeState
import i0.C0_2
import i0.G0_2
import i0.e0_2
import i0.f0_2
import model.Amount
import model.Entry
import x.B1_2

/**
 * Lambda bodies merged into one class. [kind] selects the body that
 * [invoke] runs; the other fields hold the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class BoardAction : Function0<Any?> {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(pagerState: H.b_2, nameState: i0.a0<*>, amountState: i0.a0<*>) {
        kind = 3
        first = pagerState
        second = nameState
        third = amountState
    }

    /**
     * Parameter order differs from field order: onEvent goes to third, entry to first and
     * selectedState to second. invoke reads the fields, not the parameters.
     */
    constructor(onEvent: Function1<*, *>, entry: Entry, selectedState: i0.a0<*>) {
        kind = 13
        third = onEvent
        first = entry
        second = selectedState
    }

    /**
     * reference is accepted but not stored. composition goes to second and changeList to third.
     */
    constructor(composer: i0.s_2, changeList: j0.a_2, composition: C0_2, reference: i0.Z) {
        kind = 9
        first = composer
        third = changeList
        second = composition
    }

    constructor(secondState: i0.a0<*>, firstState: i0.a0<*>, captured: Any?, kind: Int) {
        this.kind = kind
        second = secondState
        first = firstState
        third = captured
    }

    /**
     * Same shape as the constructor above but with a different parameter-to-field mapping. Pass
     * arguments in this order: first, third, second, kind.
     */
    constructor(first: Any?, third: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Any kind not matched below, including negative values or values above 13, runs the last
     * branch. A field of the wrong type for the chosen kind fails with ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val boards = (first as HomeState).uiBoards
                (second as i0.a0<Any?>).value = boards
                (third as Function1<Any?, Any?>).invoke(BoardsLoaded)
                return Unit
            }
            1 -> {
                val intervalContent = (first as i0.F_2<*>).value as D.i_2
                val listState = third as D.C_2
                val keyIndexMap = C6.G_2(listState.e_2.f.value as bc.j, intervalContent)
                return D.l_2(listState, intervalContent, second as D.c_2, keyIndexMap)
            }
            2 -> {
                return H.q_2(
                    (second as i0.a0<Any?>).value as Function4<Any?, Any?, Any?, Any?, Any?>,
                    (first as i0.a0<Any?>).value as Function1<Any?, Any?>,
                    ((third as Function0<Any?>).invoke() as Number).toInt(),
                )
            }
            3 -> {
                // Whether the current page's input is valid.
                return when ((first as H.b_2).k()) {
                    // Page 0 trims the name first, and the result must be 1 to 50 characters. "
                    // ab  " is valid (length 2). A blank or 51-character name is not.
                    0 -> {
                        val text = ((second as i0.a0<Any?>).value as String).trim()
                        val length = text.length
                        (if (1 <= length && length < 51) text else null) != null
                    }
                    // Page 3 needs text that parses as a double and stays above zero after
                    // conversion to Float. "-1", "0" and "abc" fail, and so does "1e-50", which
                    // rounds to 0.0f.
                    3 -> {
                        val text = (third as i0.a0<Any?>).value as String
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
            4 -> {
                val coordinates = third as i0_2
                val boundsProvider = second as D7.g
                val node = first as I.h_2
                val rect = I.h_2.M0(node, coordinates, boundsProvider)
                return if (rect != null) {
                    val contentNode = node.z
                    if (r1.l_2.a(contentNode.H, 0L)) {
                        A.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping both sign bits negates the packed offset.
                    rect.j(contentNode.Q0(rect, contentNode.H) xor -0x7fffffff80000000L)
                } else {
                    null
                }
            }
            5 -> {
                val uriHandler = second as b0_2
                val annotation = (third as e1.e<*>).a as e1.n_2
                // Only annotations of type e1.m_2 open anything; any other annotation returns
                // Unit.
                if (annotation is e1.m_2) {
                    // Opening the link is best effort; failures are ignored.
                    try {
                        val uri = annotation.a
                        try {
                            uriHandler.a.startActivity(Intent("android.intent.action.VIEW", Uri.parse(uri)))
                        } catch (error: ActivityNotFoundException) {
                            // Wrapping ActivityNotFoundException in IllegalArgumentException lets
                            // the outer catch swallow both a missing handler and any
                            // IllegalArgumentException from startActivity.
                            throw IllegalArgumentException("Can't open $uri.", error)
                        }
                    } catch (ignored: IllegalArgumentException) {
                    }
                }
                return Unit
            }
            6 -> {
                val index = (third as f0_2).f()
                // The text is trimmed before it is passed on with the index.
                val text = ((second as i0.a0<Any?>).value as String).trim()
                (first as Function2<Any?, Any?, Any?>).invoke(index, text)
                return Unit
            }
            7 -> {
                if (((first as K4_2).d.d as Function1<Any?, Any?>).invoke(L4_2.Expanded) as Boolean) {
                    od.G_2.B(third as od.E_2, null, null, A3_2(second as K4_2, null), 3)
                }
                // Returns true whether or not the Expanded check passed.
                return true
            }
            8 -> {
                val packed = V5_2.q(first as f0.o_2)
                val density = third as r1.c_2
                // Scale both packed float halves by the density.
                val scaledX = density.w(Float.fromBits((packed shr 32).toInt()))
                val scaledY = density.w(Float.fromBits((packed and 0xffffffffL).toInt()))
                val high = scaledX.toRawBits().toLong()
                // The low half is masked to 32 bits before the OR. Without the mask, a Y bit
                // pattern with its sign bit set would sign-extend and overwrite X. Example: X bits
                // 0x40000000, Y bits 0xBF800000 pack to 0x40000000BF800000.
                val offset = (scaledY.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
                return ((second as i0.a0<Any?>).value as A0.c_2).a(offset)
            }
            9 -> {
                val changeList = third as j0.a_2
                val composition = second as C0_2
                val composer = first as i0.s_2
                val writer = composer.M
                val previousChangeList = writer.b
                // Each saved value is restored in its own finally, in reverse order of setting.
                // This keeps the writer and composer fields restored even though the body throws.
                try {
                    writer.b = changeList
                    val previousComposition = composer.G
                    val previousInvalidations = composer.o
                    val previousScopes = composer.v
                    // Cleared only for the duration of the body; the finally below puts the saved
                    // values back.
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = composition
                        val previousImplicit = writer.e
                        try {
                            writer.e = false
                            // This body always fails; the state is restored on the way out.
                            throw NullPointerException()
                        } finally {
                            writer.e = previousImplicit
                        }
                    } finally {
                        composer.G = previousComposition
                        composer.o = previousInvalidations
                        composer.v = previousScopes
                    }
                } finally {
                    writer.b = previousChangeList
                }
            }
            10 -> {
                val reader = third as G0_2
                val anchor = first as i0.a_2?
                if (anchor != null) {
                    reader.a(reader.c(anchor) - reader.t)
                }
                val group = reader.t
                val trace = f8.a_2.f(reader, null, group, null)
                val last = Hb.p_2.Q0(trace) as t0.a_2?
                val key = last?.a
                var rest = (second as j0.J_2).r(key)
                // The rest is rebuilt only when a key exists and the rest is non-empty; otherwise
                // it is appended unchanged.
                if (key != null && !rest.isEmpty()) {
                    val tail = Hb.p_2.C0(rest)
                    rest = Hb.p_2.W0(L0.c_2.c0(t0.a_2(null, key)), tail)
                }
                return Hb.p_2.W0(trace, rest)
            }
            11 -> {
                // Returns false whenever second holds true. Otherwise any positive progress
                // returns true. With zero progress, true requires non-blank text, so null or "  "
                // gives false.
                return if (!((second as i0.a0<Any?>).value as Boolean)) {
                    val progress = (first as e0_2).f()
                    if (!(progress > 0.0f)) {
                        val value = (third as i0.a0<Any?>).value as String?
                        !(value == null || value.isBlank())
                    } else {
                        true
                    }
                } else {
                    false
                }
            }
            12 -> {
                (second as i0.a0<Any?>).value = false
                val picker = third as X5_2
                val hour = picker.e()
                val minute = picker.f()
                (first as Function2<Any?, Any?, Any?>).invoke(hour, minute)
                return Unit
            }
            13 -> {
                (second as i0.a0<Any?>).value = null
                val event = EntrySelected(first as Entry)
                (third as Function1<Any?, Any?>).invoke(event)
                return Unit
            }
            else -> {
                val node = first as x.j
                val requests = node.D
                // Pop and resume queued requests from the end while their bounds pass the check.
                while (true) {
                    val vector = requests.a
                    var size = vector.c
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (vector.a[size] as x.g).a.invoke() as A0.c_2?
                    if (if (bounds == null) false else !node.O0(bounds, node.H)) {
                        break
                    }
                    // Re-reads the vector and removes its last element, the same request checked
                    // above, before resuming it successfully.
                    val current = requests.a
                    (current.l(current.c - 1) as x.g).b.resumeWith(Result.success(Unit))
                }
                if (node.F) {
                    val focusedBounds = node.N0()
                    // F is cleared only when bounds exist and pass O0; null bounds leave it set.
                    if (focusedBounds != null && node.O0(focusedBounds, node.H)) {
                        node.F = false
                    }
                }
                // The computed value is written into third rather than returned.
                val delta = x.j.M0(node, second as x.c_2)
                (third as B1_2).e_2 = delta
                return Unit
            }
        }
    }
}
