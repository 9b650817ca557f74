/*
 * Implements one three-argument function object whose behaviour is picked by the integer kind
 * fixed at construction, while first and second hold the captured values each branch casts to its
 * own types. invoke switches on kind: kinds 0 to 15 run inline, 16 to 24 call private helpers with
 * the same three arguments, and every other value draws a stats column. Most branches take a
 * composer in p2 and an Int mask in p3. Many of them are gated by P, otherwise call S, and reuse
 * the callback returned by M unless an input check reports true or M returns the i0.m_2.a value.
 * Five branches draw nothing: they return a Float bound from a velocity, append navigation
 * arguments to a route, set a typeface span, forward drag deltas through a channel, or clear a
 * mutex owner.
 */
package app.board.actions

import L.v0_2
import account.AccountState
import accountui.AccountComposables
import accountui.AccountFields
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.LayoutWeightElement
import boardlambdas.BoardLambda
import app.habit.ui.BoardComposables
import boards.BoardLambdaGroup
import boardstate.BoardScreenState
import buttons.ButtonState
import com.evrivia.core.models.HourFormat
import com.evrivia.core.models.SystemTheme
import com.evrivia.domain.models.Board
import editor.EditorComposables
import editor.EditorLambda
import editor.MutableStateLambda
import entries.EntryComposables
import app.ui.callbacks.K0_2
import app.ui.callbacks.g6_2
import app.ui.callbacks.h6_2
import app.ui.callbacks.i4_2
import app.ui.callbacks.y5
import app.ui.callbacks.z1_2
import forms.FormComposables
import forms.FormLambda
import gallery.GalleryState
import galleryui.GalleryComposables
import galleryui.GalleryLambda
import homesheets.EntryHomeSheet
import homesheets.HomeSheetState
import homesheets.OptionsHomeSheet
import i0.U0_2
import i0.i0_2
import i0.q0_2
import items.ItemState
import java.time.DayOfWeek
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.serialization.KSerializer
import lambdas.CallbackLambda
import lambdas.StateLambda
import mainscreen.MainViewModel
import mainstate.MainUiState
import mainui.MainComposables
import menus.MenuLambda
import noticeui.NoticeComposables
import notices.NoticeState
import options.Option
import options.OptionGroup
import optionsheet.OptionsComposables
import pickers.PickerState
import pickerui.OptionLambda
import pickerui.PickerComposables
import settings.SettingsState
import settingsui.SettingsComposables
import sheets.EntrySheet
import sheets.NewEntrySheet
import sheets.SheetState
import stats.StatsDetails
import stats.StatsSummary
import statsui.StatsComposables
import theme.Spacing
import vmlambdas.ViewModelLambda
import x.p0_2

/** Composable content and callback lambdas, selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class SettingsLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes kind at 12, so invoke reads first as the MainViewModel and second as the i0_2 whose
     * value is a MainUiState. The kind, first and second fields are public and JVM-visible, and
     * each branch casts them to its own expected types. A mismatched pair therefore fails with
     * ClassCastException only when that branch runs, not at construction.
     */
    constructor(viewModel: MainViewModel, uiState: i0_2) : this(12, viewModel, uiState)

    /** Board title shown while a board is selected. */
    private fun boardTitle(p1: Any?, p2: Any?, p3: Any?): Any {
        // first must be an i0.a0 whose value is a Board or null, and the value is read afresh on
        // every call. p1 and p3 are ignored, and there is no P/S gate, so this body runs on every
        // invoke with kind 16.
        val board = (first as i0.a0).value as Board?
        val composer = p2 as i0.s_2
        // With a null board only Z(1033771777) runs before the shared q(false), and no title is
        // drawn.
        if (board == null) {
            composer.Z(1033771777)
        } else {
            composer.Z(1033771778)
            val name = board.name
            val onEvent = second as Function1<Any?, Unit>
            // The BoardLambda is rebuilt when g reports onEvent as changed, when i reports the
            // board as changed, or when M returns i0.m_2.a. In all other cases the object M
            // returned is passed to BoardTitle unchanged.
            val invalid = composer.g(onEvent) or composer.i(board)
            var callback = composer.M()
            if (invalid || callback === i0.m_2.a) {
                callback = BoardLambda(onEvent, board, 0)
                composer.k0(callback)
            }
            BoardComposables.BoardTitle(name, callback as Function0<Unit>, composer, 0)
        }
        // Reached on both paths, so each call makes exactly one Z call followed by this single
        // q(false).
        composer.q(false)
        return Unit
    }

    private fun noticeItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as i0.s_2
        val changed = p3 as Int
        // Gate used by most branches. The second argument is true unless the bits masked by 0x11
        // equal exactly 16. For example, changed = 16 gives 16 and so false, while changed = 17
        // gives 17 and so true. The first argument is bit 0 alone. When P returns false, the else
        // branch calls S and nothing is drawn.
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            // first must be a NoticeState and second the event sink. The card's click handler is
            // z1_2 with tag 17, and it is rebuilt only when g reports onEvent as changed or M
            // returns i0.m_2.a.
            val notice = (first as NoticeState).notice
            val onEvent = second as Function1<Any?, Unit>
            val invalid = composer.g(onEvent)
            var callback = composer.M()
            if (invalid || callback === i0.m_2.a) {
                callback = z1_2(onEvent, 17)
                composer.k0(callback)
            }
            // The card modifier is u0.o_2.a passed through a_2.n, with Spacing.medium in its
            // second float slot and the other floats zero, then through layout.c_2.c with 1.0f.
            NoticeComposables.NoticeCard(
                notice, callback as Function0<Unit>,
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.a_2.n(
                        u0.o_2.a, 0.0f, Spacing.current(composer).medium, 0.0f, 0.0f, 13
                    ), 1.0f
                ),
                composer, 48
            )
        } else {
            composer.S()
        }
        return Unit
    }

    /** Starts the drag channel on the first accepted change and forwards the drag delta. */
    private fun onDrag(p1: Any?, p2: Any?, p3: Any?): Any {
        val change = p1 as N0.t_2
        val previous = p2 as N0.t_2
        val offset = p3 as A0.b_2
        val node = first as x.O_2
        node.I = 0L
        // C decides whether the change is handled at all. A false result returns Unit without
        // touching H, F, the consumer call or the channel.
        if (node.C.invoke(change) as Boolean) {
            // H makes the start step run once while it stays true. F is filled from
            // f8.f_2.a(Int.MAX_VALUE, 6, null) only when it is still null. H is set to true before
            // od.G_2.B is called with an x.N_2 over this node, so later accepted changes skip this
            // block.
            if (!node.H) {
                if (node.F == null) {
                    node.F = f8.f_2.a(Int.MAX_VALUE, 6, null)
                }
                node.H = true
                od.G_2.B(node.A0(), null, null, x.N_2(node, null), 3)
            }
            // Runs for every accepted change, not only the first. It is passed second as an
            // O0.d_2, the change and 0L.
            H3.u_2.e(second as O0.d_2, change, 0L)
            // The delta comes from A0.b_2.g applied to previous.c and offset.a. The safe call on
            // channel skips the send when F is null. Otherwise the delta is sent wrapped in x.u_2.
            val delta = A0.b_2.g(previous.c, offset.a)
            val channel = node.F
            channel?.j(x.u_2(delta))
        }
        return Unit
    }

    /**
     * Takes p2 as i0.n_2 rather than i0.s_2, ignores p1 and p3, and has no P/S gate, so the button
     * call is made on every invoke with kind 19.
     */
    private fun animatedButton(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as i0.n_2
        // The button is spaced by Spacing.medium in the third float slot of a_2.n, with the other
        // slots zero.
        val modifier = androidx.compose.foundation.layout.a_2.n(
            u0.o_2.a, 0.0f, 0.0f, Spacing.current(composer).medium, 0.0f, 11
        )
        val state = first as ButtonState
        val enabled = state.enabled
        // The button body is StateLambda(state, 14), wrapped by q0.d_2.e under a fixed key.
        // enabled is read from ButtonState once per call, so a later change to it is only picked
        // up by a later invoke.
        val content = q0.d_2.e(-984971818, StateLambda(state, 14), composer)
        // second must be a Function0 and is passed directly as the click handler. It is not reused
        // from M, unlike the callbacks in the gated branches.
        i4_2.b(
            second as Function0<Unit>, modifier, enabled, null, null, null, null, null, content,
            composer, 805306368, 504
        )
        return Unit
    }

    private fun sheetContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as i0.s_2
        val changed = p3 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            // a_2.m places Spacing.medium in its first float, and a_2.n then places Spacing.large
            // in its fourth float. Branch 0 builds exactly the same chain, so both sheets are
            // spaced alike.
            val modifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.a_2.m(
                    u0.o_2.a, Spacing.current(composer).medium, 0.0f, 2
                ), 0.0f, 0.0f, 0.0f, Spacing.current(composer).large, 7
            )
            // first must be a SheetState. The sheet may be an EntrySheet, the NewEntrySheet value
            // or null. Any other type throws.
            val sheet = (first as SheetState).sheet
            val empty = i0.m_2.a
            val onEvent = second as Function1<Any?, Unit>
            // The EntryLambda here is built with tag 1 and rebuilt when onEvent or the sheet
            // changes. Kind 0 uses tag 0 for its EntryHomeSheet, so the two entry sheets reach
            // onEvent through different lambdas.
            if (sheet is EntrySheet) {
                composer.Z(-2128157868)
                val entry = sheet.entry
                val invalid = composer.g(onEvent) or composer.i(sheet)
                var callback = composer.M()
                if (invalid || callback === empty) {
                    callback = EntryLambda(1, onEvent, sheet)
                    composer.k0(callback)
                }
                EntryComposables.EntryDetails(entry, callback as EntryLambda, modifier, composer, 0)
                composer.q(false)
            } else if (sheet == NewEntrySheet) {
                composer.Z(-2128132398)
                val invalid = composer.g(onEvent)
                var callback = composer.M()
                if (invalid || callback === empty) {
                    callback = FormLambda(onEvent, 20)
                    composer.k0(callback)
                }
                EditorComposables.EditorSheet(0, callback as Function1<Any?, Unit>, composer, modifier)
                composer.q(false)
            } else {
                // A non-null sheet of any other type opens and closes group -2128181451, then
                // throws A3.c_2(0). A null sheet takes group -2128123344 and draws nothing.
                if (sheet != null) {
                    composer.Z(-2128181451)
                    composer.q(false)
                    throw A3.c_2(0)
                }
                composer.Z(-2128123344)
                composer.q(false)
            }
        } else {
            composer.S()
        }
        return Unit
    }

    private fun themedItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as i0.s_2
        val changed = p3 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            // values holds exactly two entries for i0.b_2.b. The first comes from I2.d_2.f over
            // B0.u_2.c(0.5f, …) of the color read through K0_2.a, paired with K0_2.a itself. The
            // second comes from y5.a.a over field i of the g6_2 read through h6_2.a.
            val values = arrayOfNulls<q0_2>(2)
            val contentColor = K0_2.a
            values[0] = I2.d_2.f(B0.u_2.c(0.5f, (composer.k(contentColor) as B0.u_2).a), contentColor)
            values[1] = y5.a.a((composer.k(h6_2.a) as g6_2).i)
            // The wrapped content is BoardLambdaGroup kind 11. It casts first to ItemState and
            // second to SheetState at this point, so a wrong captured type throws
            // ClassCastException here rather than inside the group.
            i0.b_2.b(
                values,
                q0.d_2.e(-392751228, BoardLambdaGroup(11, first as ItemState, second as SheetState), composer),
                composer, 56
            )
        } else {
            composer.S()
        }
        return Unit
    }

    private fun dropdownItems(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as i0.s_2
        val changed = p3 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            // first is cast to Ob.a_2 and then iterated as Options. An empty collection draws
            // nothing and still returns Unit.
            for (option in (first as Ob.a_2<*>) as Iterable<Option>) {
                val modifier = u0.o_2.a
                val text = q0.d_2.e(1813663631, OptionLambda(option, 0), composer)
                val onSelect = second as Function1<Any?, Unit>
                // The MenuLambda(5, onSelect, option) check uses e on option.ordinal, so the enum
                // position is compared rather than object identity. A change in either onSelect or
                // that position rebuilds the lambda.
                val invalid = composer.g(onSelect) or composer.e(option.ordinal)
                var callback = composer.M()
                if (invalid || callback === i0.m_2.a) {
                    callback = MenuLambda(5, onSelect, option)
                    composer.k0(callback)
                }
                // The text slot and the extra slot both come from OptionLambda over the same
                // option, with tags 0 and 1, each wrapped under its own fixed key. Every option
                // gets the same plain u0.o_2.a modifier.
                f0.s_2.b(
                    text, callback as Function0<Unit>, modifier,
                    q0.d_2.e(1176784620, OptionLambda(option, 1), composer), false, null, null, composer, 3462,
                    496
                )
            }
        } else {
            composer.S()
        }
        return Unit
    }

    /** Clears the lock owner and unlocks when the waiter is cancelled. */
    private fun unlockOnCancel(p1: Any?, p2: Any?, p3: Any?): Any {
        // p1 to p3 are ignored, and only first, cast to yd.d_2, is used. The owner field is set to
        // null through the static updater yd.d_2.g before f(null) is called on the mutex.
        val ownerUpdater = yd.d_2.g as AtomicReferenceFieldUpdater<Any, Any?>
        val mutex = first as yd.d_2
        ownerUpdater.set(mutex, null)
        mutex.f(null)
        return Unit
    }

    private fun cardColumn(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as i0.s_2
        val changed = p3 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            // The column is padded by Spacing.medium through a_2.k, applied to layout.c_2.c rather
            // than to u0.o_2.a as the stats column does.
            val modifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.c_2.c,
                Spacing.current(composer).medium
            )
            val measurePolicy = B.s_2.a(B.i_2.c, u0.c_2.x, composer, 0)
            // The node steps run in a fixed order. The key hash and locals are read and the
            // modifier is passed to u0.a_2.c. Then d0 runs, followed by l(factory) when S is true
            // or n0 otherwise. The measure policy, locals and modifier are written through
            // i0.b_2.z, and the key hash is written again only when S is true or M differs from
            // it. Kinds 3, 6, 7 and the else branch repeat this sequence.
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = u0.a_2.c(composer, modifier)
            val factory = T0.j.b
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.n0()
            }
            i0.b_2.z(T0.j.f, composer, measurePolicy)
            i0.b_2.z(T0.j.e, composer, localMap)
            val setCompositeKeyHash = T0.j.g
            if (composer.S || composer.M() != compositeKeyHash) {
                lc.c_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            i0.b_2.z(T0.j.d, composer, materialized)
            // first is an optional header. A null header takes group -2106528944 and draws
            // nothing. Otherwise the header is invoked with the composer before second, which is
            // required and must be a q0.c_2.
            val header = first as q0.c_2?
            if (header == null) {
                composer.Z(-2106528944)
            } else {
                composer.Z(-483594543)
                header.invoke(composer, 0)
            }
            composer.q(false)
            (second as q0.c_2).invoke(composer, 0)
            // The final call, made after the header group's q(false) and after the body has been
            // invoked.
            composer.q(true)
        } else {
            composer.S()
        }
        return Unit
    }

    /**
     * Dispatches on kind. Any value without a case, such as -1 or 25, falls to the else branch and
     * draws the stats column.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both values are read before the when so that every branch can use them. empty is
        // compared by identity with what M returns to decide whether a new callback must be built.
        val modifierCompanion = u0.o_2.a
        val empty = i0.m_2.a
        when (kind) {
            0 -> {
                val composer = p2 as i0.s_2
                val changed = p3 as Int
                // Same mask gate as the other composable branches. For example, changed = 16 fails
                // the second check, so S is called and nothing is drawn.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.a_2.m(
                            modifierCompanion, Spacing.current(composer).medium, 0.0f, 2
                        ), 0.0f, 0.0f, 0.0f, Spacing.current(composer).large, 7
                    )
                    // first must be a HomeSheetState. An EntryHomeSheet shows EntryDetails and an
                    // OptionsHomeSheet shows OptionsSheet. A null sheet shows nothing, and any
                    // other sheet type throws.
                    val sheet = (first as HomeSheetState).sheet
                    val onEvent = second as Function1<Any?, Unit>
                    if (sheet is EntryHomeSheet) {
                        composer.Z(-389199998)
                        val entry = sheet.entry
                        val invalid = composer.g(onEvent) or composer.i(sheet)
                        var callback = composer.M()
                        if (invalid || callback === empty) {
                            callback = EntryLambda(0, onEvent, sheet)
                            composer.k0(callback)
                        }
                        EntryComposables.EntryDetails(entry, callback as EntryLambda, modifier, composer, 0)
                        composer.q(false)
                    } else if (sheet is OptionsHomeSheet) {
                        composer.Z(820509843)
                        // The two OptionsSheet callbacks are ActionLambda tags 8 and 9. Both
                        // checks test the same onEvent, but each reads its own M value in turn and
                        // stores its own lambda through k0.
                        val invalidFirst = composer.g(onEvent)
                        var firstCallback = composer.M()
                        if (invalidFirst || firstCallback === empty) {
                            firstCallback = ActionLambda(onEvent, 8)
                            composer.k0(firstCallback)
                        }
                        val onFirst = firstCallback as Function0<Unit>
                        val invalidSecond = composer.g(onEvent)
                        var secondCallback = composer.M()
                        if (invalidSecond || secondCallback === empty) {
                            secondCallback = ActionLambda(onEvent, 9)
                            composer.k0(secondCallback)
                        }
                        OptionsComposables.OptionsSheet(
                            0, onFirst, secondCallback as Function0<Unit>, composer, modifier
                        )
                        composer.q(false)
                    } else {
                        if (sheet != null) {
                            composer.Z(-389202677)
                            composer.q(false)
                            throw A3.c_2(0)
                        }
                        composer.Z(-389161283)
                        composer.q(false)
                    }
                } else {
                    composer.S()
                }
                return Unit
            }
            1 -> {
                // Picks the fling target offset from the velocity and the current page offset.
                val velocity = p1 as Float
                val lowerBound = p2 as Float
                var upperBound = p3 as Float
                val pagerState = first as H.b_2
                // forward starts as f3.m_2.t of the state and velocity. It is inverted only when
                // the orientation e is not Vertical and second is anything other than r1.m_2.Ltr.
                var forward = f3.m_2.t(pagerState, velocity)
                if (pagerState.l().e != p0_2.Vertical) {
                    if ((second as r1.m_2) != r1.m_2.Ltr) {
                        forward = !forward
                    }
                }
                val pageSize = pagerState.l().b
                // A zero page size yields 0 instead of dividing by zero. For any other size, the
                // offset from f3.m_2.o is divided by b.
                val pageOffset: Float = if (pageSize == 0) {
                    0.0f
                } else {
                    (f3.m_2.o(pagerState) / pageSize).toFloat()
                }
                // Keeps only the part after the whole number. For example, 2.7 gives 0.7, and -1.3
                // gives -0.3 because toInt truncates toward zero.
                val fraction = pageOffset - pageOffset.toInt()
                val density = pagerState.q
                var direction = 0
                // direction stays 0 when |velocity| is below density.w(y.m_2.a). Otherwise it is 1
                // for positive and 2 for non-positive velocity.
                if (!(Math.abs(velocity) < density.w(y.m_2.a))) {
                    direction = if (velocity > 0.0f) 1 else 2
                }
                // Slow fling. If |fraction| is over 0.5, the lower bound is chosen when forward is
                // false. Otherwise, if |pageOffset| reaches min(q.w(H.I_2.a), n()/2)/n(), the
                // lower bound is chosen when forward is true. Otherwise the bound nearer zero
                // wins: lower -30 and upper 70 returns -30.
                if (direction == 0) {
                    val useLower = if (Math.abs(fraction) > 0.5f) {
                        !forward
                    } else if (Math.abs(pageOffset) >= Math.abs(
                            Math.min(pagerState.q.w(H.I_2.a), pagerState.n() / 2.0f) / pagerState.n()
                        )
                    ) {
                        forward
                    } else {
                        Math.abs(lowerBound) < Math.abs(upperBound)
                    }
                    if (useLower) {
                        upperBound = lowerBound
                    }
                } else if (direction != 1) {
                    upperBound = if (direction == 2) lowerBound else 0.0f
                }
                return upperBound
            }
            2 -> {
                val composer = p2 as i0.s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // second must be a U0_2 holding a String, and first a PickerState passed
                    // straight to Picker.
                    val value = (second as U0_2).value as String
                    // Both callbacks are EditorLambda(3) and are built only when M returns empty,
                    // with no input check. After that, the stored lambda is kept across calls.
                    var firstCallback = composer.M()
                    if (firstCallback === empty) {
                        firstCallback = EditorLambda(3)
                        composer.k0(firstCallback)
                    }
                    val onFirst = firstCallback as Function0<Unit>
                    var secondCallback = composer.M()
                    if (secondCallback === empty) {
                        secondCallback = EditorLambda(3)
                        composer.k0(secondCallback)
                    }
                    val onSecond = secondCallback as Function0<Unit>
                    val modifier = androidx.compose.foundation.layout.a_2.k(
                        modifierCompanion, Spacing.current(composer).medium
                    )
                    // Picker receives false and true as its first two arguments, then the string
                    // and both callbacks, then the PickerState and the Spacing.medium modifier.
                    PickerComposables.Picker(
                        false, true, value, onFirst, onSecond, first as PickerState, modifier, composer, 27702, 0
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
            3 -> {
                val innerPadding = p1 as B.S_2
                val composer = p2 as i0.s_2
                var changed = p3 as Int
                // When both bits in mask 6 are clear, 4 is added if g reports the padding as
                // changed, and 2 otherwise. For example, changed 0 with g true gives 4, and (4 and
                // 0x13) is 0, not 18, so the content is drawn. With changed 18 the mask is left
                // alone and the second check is false.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(innerPadding)) 4 else 2
                }
                if (composer.P(changed and 1, (changed and 0x13) != 18)) {
                    // The box is built on layout.c_2.c and padded by innerPadding through a_2.j,
                    // using a B.o_2.d measure policy with u0.c_2.a and false.
                    val modifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.c,
                        innerPadding
                    )
                    val measurePolicy = B.o_2.d(u0.c_2.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u0.a_2.c(composer, modifier)
                    val factory = T0.j.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    i0.b_2.z(T0.j.f, composer, measurePolicy)
                    i0.b_2.z(T0.j.e, composer, localMap)
                    val setCompositeKeyHash = T0.j.g
                    if (composer.S || composer.M() != compositeKeyHash) {
                        lc.c_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i0.b_2.z(T0.j.d, composer, materialized)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // The list a.a_2.g gets Spacing.medium item spacing and medium padding on all
                    // four sides. Its content is B.N_2(10, state, onEvent), rebuilt when i reports
                    // the state or g reports onEvent as changed.
                    val arrangement = B.i_2.g(Spacing.current(composer).medium)
                    val spacing = Spacing.current(composer).medium
                    val contentPadding = B.T_2(spacing, spacing, spacing, spacing)
                    val state = first as GalleryState
                    val onEvent = second as Function1<Any?, Unit>
                    val invalidContent = composer.i(state) or composer.g(onEvent)
                    var content = composer.M()
                    if (invalidContent || content === empty) {
                        content = B.N_2(10, state, onEvent)
                        composer.k0(content)
                    }
                    a.a_2.g(
                        modifierCompanion, null, contentPadding, arrangement, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, 6, 490
                    )
                    // EmptyGallery is emitted in the same box after the list, aligned through
                    // boxScope.a with u0.c_2.e, and only when items is empty. Otherwise only group
                    // -614938346 runs before the shared q(false).
                    if (state.items.isEmpty()) {
                        composer.Z(-610791538)
                        GalleryComposables.EmptyGallery(boxScope.a(modifierCompanion, u0.c_2.e), composer, 0)
                    } else {
                        composer.Z(-614938346)
                    }
                    composer.q(false)
                    // The first action is GalleryLambda tag 0, checked against both onEvent and
                    // state. The second is CallbackLambda tag 13, checked against onEvent only.
                    val invalidFirst = composer.g(onEvent) or composer.i(state)
                    var firstCallback = composer.M()
                    if (invalidFirst || firstCallback === empty) {
                        firstCallback = GalleryLambda(onEvent, state, 0)
                        composer.k0(firstCallback)
                    }
                    val onFirst = firstCallback as Function0<Unit>
                    val invalidSecond = composer.g(onEvent)
                    var secondCallback = composer.M()
                    if (invalidSecond || secondCallback === empty) {
                        secondCallback = CallbackLambda(onEvent, 13)
                        composer.k0(secondCallback)
                    }
                    val onSecond = secondCallback as Function0<Unit>
                    val selected = state.selected
                    // The actions are enabled only when selected is non-empty. Their modifier
                    // aligns to u0.c_2.s in the box, adds medium and large spacing through a_2.m
                    // and a_2.n, then applies c_2.c with 1.0f.
                    GalleryComposables.GalleryActions(
                        onFirst, onSecond, !selected.isEmpty(),
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.a_2.m(
                                    boxScope.a(modifierCompanion, u0.c_2.s), Spacing.current(composer).medium, 0.0f, 2
                                ), 0.0f, 0.0f, 0.0f, Spacing.current(composer).large, 7
                            ), 1.0f
                        ),
                        composer, 0
                    )
                    // The selection bar is emitted after this q(true), so it is not among the
                    // calls made between d0 and here.
                    composer.q(true)
                    // When selecting is true, the bar shows selected.size and uses GalleryLambda
                    // tag 1 to confirm and CallbackLambda tag 14 to cancel. Otherwise only
                    // Z(1255787868) runs before the closing q(false).
                    if (state.selecting) {
                        composer.Z(1260676227)
                        val size = selected.size
                        val invalidConfirm = composer.g(onEvent) or composer.i(state)
                        var confirmCallback = composer.M()
                        if (invalidConfirm || confirmCallback === empty) {
                            confirmCallback = GalleryLambda(onEvent, state, 1)
                            composer.k0(confirmCallback)
                        }
                        val onConfirm = confirmCallback as Function0<Unit>
                        val invalidCancel = composer.g(onEvent)
                        var cancelCallback = composer.M()
                        if (invalidCancel || cancelCallback === empty) {
                            cancelCallback = CallbackLambda(onEvent, 14)
                            composer.k0(cancelCallback)
                        }
                        GalleryComposables.SelectionBar(
                            size, onConfirm, cancelCallback as Function0<Unit>, null, composer, 48
                        )
                    } else {
                        composer.Z(1255787868)
                    }
                    composer.q(false)
                } else {
                    composer.S()
                }
                return Unit
            }
            4 -> {
                val composer = p2 as i0.s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.a_2.n(
                            u0.o_2.a, 0.0f, Spacing.current(composer).medium, 0.0f, 0.0f, 13
                        ), Spacing.current(composer).medium, 0.0f, 2
                    )
                    // second is an i0.a0 holding the current text, read on each call. first is a
                    // z0.o_2 passed straight to SearchField. The value callback is
                    // MutableStateLambda tag 12, rebuilt only when g reports textState as changed.
                    val textState = second as i0.a0
                    val value = textState.value as String
                    val invalid = composer.g(textState)
                    var callback = composer.M()
                    if (invalid || callback === empty) {
                        callback = MutableStateLambda(textState, 12)
                        composer.k0(callback)
                    }
                    val onValueChange = callback as Function1<Any?, Unit>
                    FormComposables.SearchField(modifier, value, first as z0.o_2, onValueChange, composer, 384)
                } else {
                    composer.S()
                }
                return Unit
            }
            5 -> {
                val composer = p2 as i0.s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The two i0.a0 holders must both contain Strings. Each has its own
                    // MutableStateLambda, with tags 9 and 10, checked only against its own holder,
                    // so changing one holder leaves the other callback in place.
                    val firstState = first as i0.a0
                    val firstValue = firstState.value as String
                    val secondState = second as i0.a0
                    val secondValue = secondState.value as String
                    val modifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.a_2.n(
                            u0.o_2.a, 0.0f, Spacing.current(composer).medium, 0.0f, 0.0f, 13
                        ), Spacing.current(composer).medium, 0.0f, 2
                    )
                    val invalidFirst = composer.g(firstState)
                    var firstCallback = composer.M()
                    if (invalidFirst || firstCallback === empty) {
                        firstCallback = MutableStateLambda(firstState, 9)
                        composer.k0(firstCallback)
                    }
                    val onFirstChange = firstCallback as Function1<Any?, Unit>
                    val invalidSecond = composer.g(secondState)
                    var secondCallback = composer.M()
                    if (invalidSecond || secondCallback === empty) {
                        secondCallback = MutableStateLambda(secondState, 10)
                        composer.k0(secondCallback)
                    }
                    AccountFields.NameFields(
                        firstValue, onFirstChange, secondValue, secondCallback as Function1<Any?, Unit>, modifier,
                        composer, 0, 0
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
            6 -> {
                val composer = p2 as i0.s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The row's top offset is twice Spacing.large (for example, large 16 gives
                    // 32), followed by medium through a_2.m. Children are aligned vertically by
                    // u0.c_2.v.
                    val verticalAlignment = u0.c_2.v
                    val modifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.a_2.n(
                            u0.o_2.a, 0.0f, Spacing.current(composer).large * 2, 0.0f, 0.0f, 13
                        ), Spacing.current(composer).medium, 0.0f, 2
                    )
                    val measurePolicy = B.X.a(B.i_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u0.a_2.c(composer, modifier)
                    val factory = T0.j.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    i0.b_2.z(T0.j.f, composer, measurePolicy)
                    i0.b_2.z(T0.j.e, composer, localMap)
                    val setCompositeKeyHash = T0.j.g
                    if (composer.S || composer.M() != compositeKeyHash) {
                        lc.c_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i0.b_2.z(T0.j.d, composer, materialized)
                    if (!(1.0f > 0.0)) {
                        C.a_2.a("invalid weight; must be greater than zero")
                    }
                    // FillSpace takes a LayoutWeightElement with weight 1 and fill true. It is
                    // emitted before SaveButton, so the button follows the filled space in the
                    // row.
                    AccountComposables.FillSpace(LayoutWeightElement(1.0f, true), composer, 0)
                    val state = first as AccountState
                    // Save is enabled only when the state is both valid and changed. For example,
                    // a valid but unchanged form passes false.
                    val enabled = state.valid && state.changed
                    val onEvent = second as Function1<Any?, Unit>
                    val invalid = composer.g(onEvent)
                    var callback = composer.M()
                    if (invalid || callback === empty) {
                        callback = CallbackLambda(onEvent, 21)
                        composer.k0(callback)
                    }
                    AccountComposables.SaveButton(enabled, callback as Function0<Unit>, null, composer, 0)
                    composer.q(true)
                } else {
                    composer.S()
                }
                return Unit
            }
            7 -> {
                val innerPadding = p1 as B.S_2
                val composer = p2 as i0.s_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(innerPadding)) 4 else 2
                }
                if (composer.P(changed and 1, (changed and 0x13) != 18)) {
                    // The column applies innerPadding first, then medium through a_2.m, and
                    // f8.f_2.t then wraps the result with f8.f_2.q(composer) and true.
                    val modifier = f8.f_2.t(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.a_2.j(modifierCompanion, innerPadding),
                            Spacing.current(composer).medium, 0.0f, 2
                        ), f8.f_2.q(composer), true
                    )
                    val measurePolicy = B.s_2.a(B.i_2.c, u0.c_2.x, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u0.a_2.c(composer, modifier)
                    val factory = T0.j.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    i0.b_2.z(T0.j.f, composer, measurePolicy)
                    i0.b_2.z(T0.j.e, composer, localMap)
                    val setCompositeKeyHash = T0.j.g
                    if (composer.S || composer.M() != compositeKeyHash) {
                        lc.c_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i0.b_2.z(T0.j.d, composer, materialized)
                    // Five settings rows are emitted in a fixed order, each with its own
                    // FormLambda tag over the same onEvent: 5, 6, 7, 3 and 4. Only the first row
                    // receives a null modifier, and the others are spaced by medium through a_2.n.
                    val state = first as SettingsState
                    val selection = state.selection
                    val onEvent = second as Function1<Any?, Unit>
                    val invalidSelection = composer.g(onEvent)
                    var selectionCallback = composer.M()
                    if (invalidSelection || selectionCallback === empty) {
                        selectionCallback = FormLambda(onEvent, 5)
                        composer.k0(selectionCallback)
                    }
                    SettingsComposables.SelectionSetting(
                        selection, selectionCallback as Function1<Any?, Unit>, null, composer, 0
                    )
                    val invalidWeekStart = composer.g(onEvent)
                    var weekStartCallback = composer.M()
                    if (invalidWeekStart || weekStartCallback === empty) {
                        weekStartCallback = FormLambda(onEvent, 6)
                        composer.k0(weekStartCallback)
                    }
                    val onWeekStart = weekStartCallback as Function1<Any?, Unit>
                    val weekStartModifier = androidx.compose.foundation.layout.a_2.n(
                        modifierCompanion, 0.0f, Spacing.current(composer).medium, 0.0f, 0.0f, 13
                    )
                    SettingsComposables.WeekStartSetting(state.weekStart, onWeekStart, weekStartModifier, composer, 0)
                    val invalidHourFormat = composer.g(onEvent)
                    var hourFormatCallback = composer.M()
                    if (invalidHourFormat || hourFormatCallback === empty) {
                        hourFormatCallback = FormLambda(onEvent, 7)
                        composer.k0(hourFormatCallback)
                    }
                    val onHourFormat = hourFormatCallback as Function1<Any?, Unit>
                    val hourFormatModifier = androidx.compose.foundation.layout.a_2.n(
                        modifierCompanion, 0.0f, Spacing.current(composer).medium, 0.0f, 0.0f, 13
                    )
                    SettingsComposables.HourFormatSetting(
                        state.hourFormat, onHourFormat, hourFormatModifier, composer, 0
                    )
                    val invalidTheme = composer.g(onEvent)
                    var themeCallback = composer.M()
                    if (invalidTheme || themeCallback === empty) {
                        themeCallback = FormLambda(onEvent, 3)
                        composer.k0(themeCallback)
                    }
                    val onTheme = themeCallback as Function1<Any?, Unit>
                    val themeModifier = androidx.compose.foundation.layout.a_2.n(
                        modifierCompanion, 0.0f, Spacing.current(composer).medium, 0.0f, 0.0f, 13
                    )
                    SettingsComposables.ThemeSetting(state.theme, onTheme, themeModifier, composer, 0)
                    val invalidDisplay = composer.g(onEvent)
                    var displayCallback = composer.M()
                    if (invalidDisplay || displayCallback === empty) {
                        displayCallback = FormLambda(onEvent, 4)
                        composer.k0(displayCallback)
                    }
                    val onDisplay = displayCallback as Function1<Any?, Unit>
                    val displayModifier = androidx.compose.foundation.layout.a_2.n(
                        modifierCompanion, 0.0f, Spacing.current(composer).medium, 0.0f, 0.0f, 13
                    )
                    SettingsComposables.DisplaySetting(state.display, onDisplay, displayModifier, composer, 0)
                    // Single q(true) after the five rows, ending the sequence begun at d0.
                    composer.q(true)
                } else {
                    composer.S()
                }
                return Unit
            }
            8 -> {
                // Takes p2 as i0.n_2 with no P gate, so EnumSetting is called on every invoke.
                // first must be an OptionGroup and second a List, and the modifier fills through
                // c_2.c with 1.0f.
                val composer = p2 as i0.n_2
                val modifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                SettingsComposables.EnumSetting(first as OptionGroup, second as List<*>, modifier, composer, 392)
                return Unit
            }
            9 -> {
                val scope = p1 as B.v_2
                val composer = p2 as i0.s_2
                var changed = p3 as Int
                // Same scope bit setup as kinds 3 and 7. For example, changed 0 with g(scope) true
                // becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.P(changed and 1, (changed and 0x13) != 18)) {
                    val contentPadding = androidx.compose.foundation.layout.a_2.a(
                        Spacing.current(composer).medium, 0.0f, 2
                    )
                    val arrangement = B.i_2.g(Spacing.current(composer).medium)
                    val modifier = Pd.i_2.w(
                        androidx.compose.foundation.layout.a_2.n(
                            u0.o_2.a, 0.0f, Spacing.current(composer).medium, 0.0f, 0.0f, 13
                        ), false, 3
                    )
                    val day = first as DayOfWeek
                    val onSelect = second as Function1<Any?, Unit>
                    // The content is rebuilt if the day's ordinal, onSelect or the scope bit
                    // changed. (changed and 0xe) == 4 holds when the step above set 4; for
                    // example, 4 and 14 gives 4.
                    val invalid = composer.e(day.ordinal) or composer.g(onSelect) or ((changed and 0xe) == 4)
                    var content = composer.M()
                    if (invalid || content === empty) {
                        // L.i_2 tag 7 receives the day, onSelect and scope. Kinds 10 and 11 follow
                        // this shape with tags 8 and 9 for HourFormat and SystemTheme.
                        content = L.i_2(day, onSelect, scope, 7)
                        composer.k0(content)
                    }
                    a.a_2.h(
                        modifier, null, contentPadding, arrangement, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, 0, 490
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
            10 -> {
                val scope = p1 as B.v_2
                val composer = p2 as i0.s_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.P(changed and 1, (changed and 0x13) != 18)) {
                    val contentPadding = androidx.compose.foundation.layout.a_2.a(
                        Spacing.current(composer).medium, 0.0f, 2
                    )
                    val arrangement = B.i_2.g(Spacing.current(composer).medium)
                    val modifier = Pd.i_2.w(
                        androidx.compose.foundation.layout.a_2.n(
                            u0.o_2.a, 0.0f, Spacing.current(composer).medium, 0.0f, 0.0f, 13
                        ), false, 3
                    )
                    // Same row as kind 9, but keyed on the HourFormat's ordinal and built with
                    // L.i_2 tag 8.
                    val format = first as HourFormat
                    val onSelect = second as Function1<Any?, Unit>
                    val invalid = composer.e(format.ordinal) or composer.g(onSelect) or ((changed and 0xe) == 4)
                    var content = composer.M()
                    if (invalid || content === empty) {
                        content = L.i_2(format, onSelect, scope, 8)
                        composer.k0(content)
                    }
                    a.a_2.h(
                        modifier, null, contentPadding, arrangement, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, 0, 490
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
            11 -> {
                val scope = p1 as B.v_2
                val composer = p2 as i0.s_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.P(changed and 1, (changed and 0x13) != 18)) {
                    val contentPadding = androidx.compose.foundation.layout.a_2.a(
                        Spacing.current(composer).medium, 0.0f, 2
                    )
                    val arrangement = B.i_2.g(Spacing.current(composer).medium)
                    val modifier = Pd.i_2.w(
                        androidx.compose.foundation.layout.a_2.n(
                            u0.o_2.a, 0.0f, Spacing.current(composer).medium, 0.0f, 0.0f, 13
                        ), false, 3
                    )
                    // Same row as kind 9, but keyed on the SystemTheme's ordinal and built with
                    // L.i_2 tag 9.
                    val theme = first as SystemTheme
                    val onSelect = second as Function1<Any?, Unit>
                    val invalid = composer.e(theme.ordinal) or composer.g(onSelect) or ((changed and 0xe) == 4)
                    var content = composer.M()
                    if (invalid || content === empty) {
                        content = L.i_2(theme, onSelect, scope, 9)
                        composer.k0(content)
                    }
                    a.a_2.h(
                        modifier, null, contentPadding, arrangement, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, 0, 490
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
            12 -> {
                // The MainUiState is read from the i0_2 on every call, and there is no P/S gate,
                // so MainOverlay is called on every invoke with kind 12.
                val uiState = (second as i0_2).value as MainUiState
                val viewModel = first as MainViewModel
                val composer = p2 as i0.s_2
                // The event handler is a v0_2 bound to the view model's uiEvent method. It is
                // built only when i reports the view model as changed or M returns empty. The
                // second callback is ViewModelLambda tag 21, built under the same check.
                val invalidEvent = composer.i(viewModel)
                var eventCallback = composer.M()
                if (invalidEvent || eventCallback === empty) {
                    val reference = v0_2(
                        1, viewModel, MainViewModel::class.java, "uiEvent",
                        "uiEvent(Lcom/evrivia/canny/models/UiEvent;)V", 0, 4
                    )
                    composer.k0(reference)
                    eventCallback = reference
                }
                val onEvent = eventCallback as Function1<Any?, Unit>
                val invalidAction = composer.i(viewModel)
                var actionCallback = composer.M()
                if (invalidAction || actionCallback === empty) {
                    actionCallback = ViewModelLambda(viewModel, 21)
                    composer.k0(actionCallback)
                }
                val onAction = actionCallback as Function0<Unit>
                // viewModel.preferences is read directly at this call, rather than through the ui
                // state.
                MainComposables.MainOverlay(uiState, viewModel.preferences, onEvent, onAction, composer, 0)
                return Unit
            }
            13 -> {
                // Appends an argument's values to the route as a path segment or as query parameters.
                val index = p1 as Int
                val argName = p2 as String
                val navType = p3 as f3.H_2
                // first maps argument names to value lists. !! throws NullPointerException when
                // argName is absent, and the cast rejects any value that is not a List.
                val values = (first as Map<*, *>)[argName]!! as List<*>
                val builder = second as P3.i_2
                // QUERY is chosen when the nav type is an f3.e or when p(index) on builder.b's a()
                // is true. Otherwise PATH is chosen.
                val ordinal = (if (navType !is f3.e && !(builder.b as KSerializer<*>).a().p(index)) {
                    j3.f_2.PATH
                } else {
                    j3.f_2.QUERY
                }).ordinal
                // Ordinal 0 appends one path segment. Ordinal 1 adds every value through m. Any
                // other ordinal throws A3.c_2(0).
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw A3.c_2(0)
                    }
                    // Each value is cast to String, so a non-string throws ClassCastException. An
                    // empty list adds nothing.
                    val iterator = values.iterator()
                    while (iterator.hasNext()) {
                        builder.m(argName, iterator.next() as String)
                    }
                } else {
                    // A path argument needs exactly one value. An empty list or a list of two
                    // values throws IllegalArgumentException naming the argument and the count.
                    if (values.size != 1) {
                        val message = b0.a_2.q("Expected one value for argument ", argName, ", found ")
                            .append(values.size)
                            .append("values instead.").toString()
                        throw IllegalArgumentException(message)
                    }
                    val value = Hb.p_2.G0(values) as String
                    // builder.d is cast to String and extended with a slash and the value. For
                    // example, "items" with value "7" becomes "items/7".
                    builder.d = (builder.d as String) + "/" + value
                }
                return Unit
            }
            14 -> {
                // Resolves the span style's typeface and applies it to the given range.
                val spanStyle = p1 as e1.G_2
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = spanStyle.f
                val styleWeight = spanStyle.c
                // Missing style parts fall back as follows: weight to i1.k.c, style to 0 and
                // synthesis to 65535.
                val fontWeight = if (styleWeight == null) i1.k.c else styleWeight
                val styleFontStyle = spanStyle.d
                val fontStyle = if (styleFontStyle != null) styleFontStyle.a else 0
                val styleSynthesis = spanStyle.e
                val fontSynthesis = if (styleSynthesis != null) styleSynthesis.a else 65535
                val paragraph = (second as j9.f_2).b as m1.c_2
                // An i1.r_2 result supplies its a as the typeface directly. Any other result is
                // wrapped in P3.m_2 together with the previous paragraph.u, stored back into u,
                // and then its d is read as the typeface.
                val result = (paragraph.e as i1.e).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                if (result !is i1.r_2) {
                    val tracker = P3.m_2(result, paragraph.u)
                    paragraph.u = tracker
                    typeface = tracker.d as Typeface
                } else {
                    typeface = result.a as Typeface
                }
                // h1.b_2 wraps the typeface with 1, and setSpan applies it to first as a Spannable
                // from start to end with flag 33.
                val span = h1.b_2(typeface, 1)
                (first as Spannable).setSpan(span, start, end, 33)
                return Unit
            }
            15 -> {
                // first must be a BoardScreenState whose options go to BoardOptions. FormLambda
                // tag 14 is the change callback and z1_2 tag 4 the action, and each is rebuilt
                // only when onEvent changes. No P gate is applied.
                val boardOptions = (first as BoardScreenState).options
                val composer = p2 as i0.s_2
                val onEvent = second as Function1<Any?, Unit>
                val invalidChange = composer.g(onEvent)
                var changeCallback = composer.M()
                if (invalidChange || changeCallback === empty) {
                    changeCallback = FormLambda(onEvent, 14)
                    composer.k0(changeCallback)
                }
                val onChange = changeCallback as Function1<Any?, Unit>
                val invalidAction = composer.g(onEvent)
                var actionCallback = composer.M()
                if (invalidAction || actionCallback === empty) {
                    actionCallback = z1_2(onEvent, 4)
                    composer.k0(actionCallback)
                }
                BoardComposables.BoardOptions(boardOptions, onChange, actionCallback as Function0<Unit>, composer, 0)
                return Unit
            }
            // Kinds 16 to 24 pass the same three arguments to the private helpers above and return
            // their results unchanged.
            16 -> return boardTitle(p1, p2, p3)
            17 -> return noticeItem(p1, p2, p3)
            18 -> return onDrag(p1, p2, p3)
            19 -> return animatedButton(p1, p2, p3)
            20 -> return sheetContent(p1, p2, p3)
            21 -> return themedItem(p1, p2, p3)
            22 -> return dropdownItems(p1, p2, p3)
            23 -> return unlockOnCancel(p1, p2, p3)
            24 -> return cardColumn(p1, p2, p3)
            else -> {
                // Any kind not listed, such as 25 or -1, draws a medium-padded column containing
                // the StatsSummary from first followed by the StatsDetails from second.
                val composer = p2 as i0.s_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.k(
                        modifierCompanion, Spacing.current(composer).medium
                    )
                    val measurePolicy = B.s_2.a(B.i_2.c, u0.c_2.x, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u0.a_2.c(composer, modifier)
                    val factory = T0.j.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    i0.b_2.z(T0.j.f, composer, measurePolicy)
                    i0.b_2.z(T0.j.e, composer, localMap)
                    val setCompositeKeyHash = T0.j.g
                    if (composer.S || composer.M() != compositeKeyHash) {
                        lc.c_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i0.b_2.z(T0.j.d, composer, materialized)
                    StatsComposables.Summary(first as StatsSummary, null, composer, 0)
                    StatsComposables.Details(second as StatsDetails, null, composer, 0)
                    // Single q(true) after both stats blocks, ending the sequence begun at d0.
                    composer.q(true)
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }
}
