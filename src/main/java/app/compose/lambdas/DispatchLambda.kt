/*
 * Implements one two-argument function object whose behaviour is set by the kind integer fixed at
 * construction. The two stored captures, first and second, supply the data that each branch needs.
 * invoke casts p0, p1 and the captures to the types its branch expects and mostly forwards them to
 * UI component functions, returning the value taken from C_2.a. Three branches compute and return
 * a value instead: the grid column layout, the P_2 call, and the Balloon touch handler. Every cast
 * is unchecked until invoke runs, so a kind paired with captures of the wrong types fails with a
 * ClassCastException only when the lambda is called.
 */
package app.compose.lambdas

import android.content.Context
import android.content.pm.ResolveInfo
import android.view.MotionEvent
import android.view.View
import androidx.compose.material3.MinimumInteractiveModifier
import com.evrivia.canny.models.Comment
import com.evrivia.canny.models.Post
import com.evrivia.canny.models.PostStatus
import com.evrivia.core.models.SystemTheme
import com.evrivia.domain.models.Board
import com.evrivia.habittracker.mainActivity.MainActivity
import com.skydoves.balloon.Balloon
import kotlin.jvm.internal.Ref
import od.E_2
import s.J_2
import u0.r_2
import B.N_2
import B.m0_2
import D.w_2
import F.L_2
import F.P_2
import F.Q_2
import R0.q0_2
import U0.j0_2
import Vb.k
import Vb.n_2
import Gb.C_2
import Hb.p_2
import W.Y
import W.Z
import W.a0
import W.b0_2
import e1.O_2
import app.ui.callbacks.A2_2
import app.ui.callbacks.I2_2
import app.ui.callbacks.K1_2
import app.ui.callbacks.M4_2
import app.ui.callbacks.N0_2
import app.ui.callbacks.Q1_2
import app.ui.callbacks.S1_2
import app.ui.callbacks.c5_2
import app.ui.callbacks.f6_2
import app.ui.callbacks.i4_2
import app.ui.callbacks.x0_2
import app.ui.callbacks.y0_2
import i0.G0_2
import i0.r0_2
import i0.s_2
import i0.z0_2
import actions.ActionCallback
import actions.ActionSingletons
import boards.BoardComponents
import buttons.ButtonSingletons
import callbacks.BoundCallback
import cards.CardComponents
import comparison.ComparisonComponents
import details.DetailModel
import dialogs.DialogComponents
import editor.EditorState
import feedback.FeedbackComponents
import icons.AppIcons
import models.SectionModel
import navigation.Destination
import progress.ProgressState
import records.Entry
import roadmap.StatusFilterState
import sections.SectionComponents
import settings.ToggleSetting
import slots.SlotComponents
import toggles.ToggleComponents

/**
 * Merged two-argument lambda; [kind] selects the body that runs, [first] and [second] are its captures.
 */
@Suppress("LocalVariableName", "ReturnCount", "UNCHECKED_CAST", "ViewConstructor")
class DispatchLambda : n_2 {

    /**
     * Chooses the branch in invoke. Values 0 to 28 each have their own body, and any other value,
     * negative ones included, falls through to the board summary branch.
     */
    @JvmField
    val kind: Int
    /**
     * Its expected type depends on kind: a Board for the fallback branch, or a Ref.FloatRef for
     * kind 5, where it accumulates state across calls.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    /**
     * Lambda whose first capture is a single-argument callback.
     */
    constructor(kind: Int, first: k, second: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The second integer selects the body; the first one is not used.
     */
    constructor(first: Any?, ignored: Int, kind: Int, second: Any?) {
        // Only the last Int becomes kind, so (x, 3, 5, y) builds a kind 5 lambda with first = x
        // and second = y.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Body 17: content laid out with a modifier.
     */
    constructor(second: r_2, first: q0.c_2, changed: Int) {
        // Parameters arrive as (second, first), the reverse of the field order, and the fixed kind
        // sends the r_2 and q0.c_2 to Xb.a_2.H.
        this.kind = 17
        this.second = second
        this.first = first
    }

    /**
     * The casts at the top of each branch fix what p0 and p1 must be for that kind, for instance a
     * Float for kind 5 and a View with a MotionEvent for kind 19.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Returned by every branch except 2, 3 and 19, which return values they compute.
        val localUnit = C_2.a

        when (kind) {
            0 -> {
                val c = p0 as i0.n_2
                SelectionComponents.SelectionRow(i0.b_2.C(1), first as k, c, second as r_2)
                return localUnit
            }
            1 -> {
                val c = p0 as i0.n_2
                val cv = i0.b_2.C(1)
                // Both captures are cast to Vb.a_2 and handed to the dialog in the order first,
                // second.
                DialogComponents.ConfirmationDialog(first as Vb.a_2, second as Vb.a_2, c, cv)
                return localUnit
            }
            2 -> {
                val mu = p0 as r1.c_2
                val con = p1 as r1.a_2
                // A width of Int.MAX_VALUE counts as unbounded here; the message is passed to
                // A.b_2.a, and the width is still read below.
                if (r1.a_2.h(con.a) == Int.MAX_VALUE) {
                    A.b_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val outerWidth = r1.a_2.h(con.a)
                val arrangement = second as B.f_2
                val hSpacing = mu.Q(arrangement.a())
                // The column count comes from the a field of the E.a_2 capture, and hSpacing is
                // mu.Q applied to arrangement.a().
                val count = (first as E.a_2).a
                // Width left for columns after count minus one gaps; with width 100, spacing 4 and
                // 3 columns this is 100 - 2 * 4 = 92.
                val available = outerWidth - (count - 1) * hSpacing
                // Integer division: 92 / 3 gives 30 per column, and 92 % 3 leaves 2 spare pixels.
                val columnWidth = available / count
                val extraSpace = available % count
                // Spread the remainder over the leading columns.
                val spans = List(count) { index ->
                    (if (index < extraSpace) 1 else 0) + columnWidth
                }
                // With those numbers the spans are [31, 31, 30], which add back up to the 92
                // available.
                val size = p_2.m1(spans)
                val position = IntArray(size.size)
                // The arrangement writes each column's start offset into position in left-to-right
                // order, and the size and position arrays together form the returned E.r_2.
                arrangement.c(mu, outerWidth, size, r1.m_2.Ltr, position)
                return E.r_2(size, position)
            }
            3 -> {
                val s = p0 as q0_2
                val con = p1 as r1.a_2
                // Wraps the L_2 capture and the incoming q0_2 in a Q_2 and returns whatever
                // second's a yields for con.a.
                return (second as P_2).a(Q_2(first as L_2, s), con.a)
            }
            4 -> {
                val c = p0 as i0.n_2
                SlotComponents.SlotLayout(i0.b_2.C(1), first as n_2, c, second as r_2)
                return localUnit
            }
            5 -> {
                val offset = p0 as Float
                val consumed1 = first as Ref.FloatRef
                // Only the part of offset not already recorded in the shared FloatRef is
                // forwarded: with element 3 and offset 10 the delta is 7.
                val overScrollDelta = offset - consumed1.element
                val consumed2 = (second as w_2).b.a(overScrollDelta)
                // Adds back what second.b.a returns, so a return of 5 makes the ref 8, and the
                // next call forwards only offset minus 8.
                consumed1.element += consumed2
                return localUnit
            }
            6 -> {
                val c = p0 as s_2
                val cv = p1 as Int
                // The body runs only when c.P accepts the low bits of cv. cv = 2 gives (2 and 3)
                // == 2, so the second argument is false, while cv = 3 passes 1 and true. Otherwise
                // c.S() is called and nothing is emitted.
                if (c.P(cv and 1, (cv and 3) != 2)) {
                    val enabled = (second as ToggleSetting).enabled
                    val requestClose = first as k
                    val c2 = c.g(requestClose)
                    var rememberedValue = c.M()
                    // A new BoundCallback is built and passed to c.k0 only when c.g(requestClose)
                    // is true or c.M() returned i0.m_2.a; otherwise the value from c.M() is
                    // reused.
                    if (c2 || rememberedValue === i0.m_2.a) {
                        rememberedValue = BoundCallback(requestClose, 23)
                        c.k0(rememberedValue)
                    }
                    ToggleComponents.ToggleRow(enabled, rememberedValue as Vb.a_2, null, c, 6)
                } else {
                    c.S()
                }
                return localUnit
            }
            7 -> {
                val c = p0 as s_2
                val cv = p1 as Int
                if (c.P(cv and 1, (cv and 3) != 2)) {
                    val uiState = second as ProgressState
                    // Each branch is bracketed by c.Z with its own key and a matching c.q(false),
                    // so the two calls must stay paired inside both paths.
                    if (uiState.isCompleted) {
                        c.Z(-579418097)
                        val icon = AppIcons.completedIcon()
                        val descriptionIcon = AppIcons.completedIcon()
                        val tint = (c.k(y0_2.a) as x0_2).a
                        I2_2.a
                        A2_2.a(icon, descriptionIcon.a, MinimumInteractiveModifier.a, tint, c, 384, 0)
                        c.q(false)
                    } else {
                        c.Z(-579003317)
                        val onSupportPlayClick = first as k
                        val c2 = c.g(onSupportPlayClick)
                        var rememberedValue = c.M()
                        // Same rule as kind 6: a new ActionCallback around onSupportPlayClick is
                        // made only when c.g reports true or c.M() returned i0.m_2.a.
                        if (c2 || rememberedValue === i0.m_2.a) {
                            rememberedValue = ActionCallback(onSupportPlayClick, 1)
                            c.k0(rememberedValue)
                        }
                        i4_2.r(
                            rememberedValue as Vb.a_2,
                            null,
                            false,
                            null,
                            null,
                            null,
                            ActionSingletons.buttonContent,
                            c,
                            805306368,
                            510
                        )
                        c.q(false)
                    }
                } else {
                    c.S()
                }
                return localUnit
            }
            8 -> {
                val c = p0 as i0.n_2
                val cv = i0.b_2.C(583)
                ComparisonComponents.ComparisonCard(
                    first as Entry,
                    second as Entry,
                    c,
                    cv,
                )
                return localUnit
            }
            9 -> {
                val c = p0 as s_2
                val cv = p1 as Int
                if (c.P(cv and 1, (cv and 3) != 2)) {
                    // The negated isBusy flag is the third argument to i4_2.h, so a busy editor
                    // passes false there.
                    val s = (second as EditorState).isBusy.not()
                    val content = ButtonSingletons.content
                    i4_2.h(first as Vb.a_2, null, s, null, null, content, c, 1572864, 58)
                } else {
                    c.S()
                }
                return localUnit
            }
            10 -> {
                val c = p0 as i0.n_2
                val cv = i0.b_2.C(1)
                Q.o_2.a(first as O.g, second as O.c_2, c, cv)
                return localUnit
            }
            11 -> {
                val c = p0 as s_2
                val cv = p1 as Int
                if (c.P(cv and 1, (cv and 3) != 2)) {
                    val uiState = first as Destination
                    val targetState = second as Destination
                    // The first argument is an identity comparison, true only when both captures
                    // are the same Destination object, not merely equal ones.
                    androidx.compose.animation.b_2.d(
                        uiState === targetState,
                        null,
                        J_2.d(null, 3).a(J_2.a(null, null, null, 15)),
                        J_2.e(null, 3).a(J_2.g(null, null, 15)),
                        null,
                        SectionComponents.animatedContent,
                        c,
                        1600512,
                        18
                    )
                } else {
                    c.S()
                }
                return localUnit
            }
            12 -> {
                val c = p0 as i0.n_2
                val cv = i0.b_2.C(9)
                SectionComponents.SectionItem(
                    first as SectionModel,
                    second as r_2,
                    c,
                    cv,
                )
                return localUnit
            }
            13 -> {
                val c = p0 as i0.n_2
                val cv = i0.b_2.C(1)
                val details = second as DetailModel
                CardComponents.DetailCard(first as u0.o_2, details, c, cv)
                return localUnit
            }
            14 -> {
                val c = p0 as i0.n_2
                val cv = i0.b_2.C(49)
                FeedbackComponents.CommentItem(
                    first as Comment,
                    second as r_2,
                    c,
                    cv,
                )
                return localUnit
            }
            15 -> {
                val c = p0 as i0.n_2
                val cv = i0.b_2.C(1)
                FeedbackComponents.PostItem(first as Post, second as u0.o_2, c, cv)
                return localUnit
            }
            16 -> {
                val c = p0 as s_2
                val cv = p1 as Int
                if (c.P(cv and 1, (cv and 3) != 2)) {
                    val uiState = second as StatusFilterState
                    // Items are handled in list order. An empty list emits nothing, and a
                    // selectedIndex outside the list leaves every item unselected.
                    val statuses = uiState.statuses
                    statuses.forEachIndexed { index, item ->
                        val status = item as PostStatus
                        val isSelected = index == uiState.selectedIndex
                        val onSelect = first as k
                        // Uses eager or, so both c.g and c.e run on every item; with || the call
                        // to c.e would be skipped whenever c.g returned true.
                        val c2 = c.g(onSelect) or c.e(status.ordinal)
                        var rememberedValue = c.M()
                        if (c2 || rememberedValue === i0.m_2.a) {
                            // The callback captures both onSelect and this item's status, which is
                            // why the status ordinal takes part in the check above.
                            rememberedValue = E.i_2(15, onSelect, status)
                            c.k0(rememberedValue)
                        }
                        c5_2.b(
                            24576,
                            0L,
                            0L,
                            rememberedValue as Vb.a_2,
                            c,
                            q0.d_2.e(848585007, m0_2(status, 11), c),
                            null,
                            isSelected,
                            false,
                        )
                    }
                } else {
                    c.S()
                }
                return localUnit
            }
            17 -> {
                val c = p0 as i0.n_2
                val cv = i0.b_2.C(49)
                val content = first as q0.c_2
                Xb.a_2.H(second as r_2, content, c, cv)
                return localUnit
            }
            18 -> {
                // Builds the text context menu: cut, copy, paste, select all, autofill, then text-processing apps.
                val menu = p0 as N.a_2
                val context = p1 as Context
                val separator = O.f_2.b
                // The menu opens with a separator and gets another after autofill, so the groups
                // stay divided even when some items are left out.
                menu.a.a(separator)
                val uiState = first as W.V_2
                val collapsed = O_2.c(uiState.k().b)
                val editable = uiState.l
                // Cut needs a selection that O_2.c does not flag and an editable field, read from
                // uiState.l.
                val canCut = !collapsed && (editable.value as Boolean)
                val cutAction = Z(uiState, null)
                // Each action's launcher and click handler are created whether or not its item is
                // added; only the conditions decide what reaches the menu.
                val scope = second as E_2
                val cutLauncher = E.i_2(scope, cutAction)
                val cutResources = context.resources
                val cutClick = N_2(22, cutLauncher, null)
                val items = menu.a
                if (canCut) {
                    val cutKey = O.e.a
                    val label = cutResources.getString(android.R.string.cut)
                    items.a(O.d_2(cutKey, label, android.R.attr.actionModeCutDrawable, cutClick))
                }
                val copyCollapsed = O_2.c(uiState.k().b)
                val copyAction = a0(uiState, null)
                val copyLauncher = E.i_2(scope, copyAction)
                val copyResources = context.resources
                val copyClick = N_2(22, copyLauncher, null)
                if (!copyCollapsed) {
                    val copyKey = O.e.b
                    val label = copyResources.getString(android.R.string.copy)
                    items.a(O.d_2(copyKey, label, android.R.attr.actionModeCopyDrawable, copyClick))
                }
                val canPaste = if (uiState.l.value as Boolean) {
                    val clipEntry = uiState.v.value as j0_2?
                    clipEntry != null && clipEntry.a.description.hasMimeType("text/*")
                } else {
                    false
                }
                val pasteAction = b0_2(uiState, null)
                val pasteLauncher = E.i_2(scope, pasteAction)
                val pasteResources = context.resources
                val pasteClick = N_2(22, pasteLauncher, null)
                if (canPaste) {
                    val pasteKey = O.e.c
                    val label = pasteResources.getString(android.R.string.paste)
                    items.a(O.d_2(pasteKey, label, android.R.attr.actionModePasteDrawable, pasteClick))
                }
                // Select all appears when O_2.d of the selection differs from the text length. Its
                // click gets two Y handlers, one built with 1 as the action and one built with 0
                // as the second argument.
                val canSelectAll = O_2.d(uiState.k().b) != uiState.k().a.b.length
                val selectAllDone = Y(uiState, 0)
                val selectAllAction = Y(uiState, 1)
                val selectAllResources = context.resources
                val selectAllClick = N_2(22, selectAllAction, selectAllDone)
                if (canSelectAll) {
                    val selectAllKey = O.e.d
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    items.a(O.d_2(selectAllKey, label, android.R.attr.actionModeSelectAllDrawable, selectAllClick))
                }
                // Autofill uses the reverse of the selection test used for cut: the field must be
                // editable and O_2.c must be true. It passes 0 as its drawable.
                val canAutofill = (editable.value as Boolean) && O_2.c(uiState.k().b)
                val autofillAction = Y(uiState, 2)
                val autofillResources = context.resources
                val autofillClick = N_2(22, autofillAction, null)
                if (canAutofill) {
                    val autofillKey = O.e.e
                    val label = autofillResources.getString(android.R.string.autofill)
                    items.a(O.d_2(autofillKey, label, 0, autofillClick))
                }
                items.a(separator)
                val isEditable = editable.value as Boolean
                val text = uiState.k().a.b
                val selection = uiState.k().b
                // Text-processing entries need a selection that O_2.c does not flag and non-empty
                // text; the activity list from M.b_2.a is fetched only in that case.
                if (!O_2.c(selection) && text.length != 0) {
                    val pm = context.packageManager
                    val activities = M.b_2.a.invoke(context) as List<*>
                    if (!activities.isEmpty()) {
                        items.a(separator)
                        val count = activities.size
                        var i1 = 0
                        while (i1 < count) {
                            val info = activities[i1] as ResolveInfo
                            // Keys come from the loop index, so entry i gets O.a_2(i), and each
                            // label is loaded from its ResolveInfo through the PackageManager.
                            val key = O.a_2(i1)
                            val label = info.loadLabel(pm).toString()
                            // Each click captures the editable flag, the full text and the
                            // selection as they were when the menu was built.
                            val click = M.c_2(context, info, isEditable, text, selection)
                            items.a(O.d_2(key, label, 0, click))
                            i1++
                        }
                        // The activity entries are wrapped in separators only when at least one
                        // activity was found.
                        items.a(separator)
                    }
                }
                return localUnit
            }
            19 -> {
                val view = p0 as View
                val event = p1 as MotionEvent
                val balloon = second as Balloon
                // Returns the result of Balloon.a for this touch, using the View held in first
                // together with the Balloon from second.
                return Balloon.a(first as View, balloon, view, event)
            }
            20 -> {
                val c = p0 as i0.n_2
                val cv = i0.b_2.C(1)
                (first as K1_2).a(second as P3.i_2, c, cv)
                return localUnit
            }
            21 -> {
                val c = p0 as i0.n_2
                val cv = i0.b_2.C(1)
                (first as Q1_2).a(second as M4_2, c, cv)
                return localUnit
            }
            22 -> {
                val c = p0 as i0.n_2
                val cv = i0.b_2.C(1)
                (first as S1_2).a(second as f6_2, c, cv)
                return localUnit
            }
            23 -> {
                val c = p0 as i0.n_2
                val cv = i0.b_2.C(1)
                f3.m_2.f(
                    first as s0.n_2,
                    second as List<*>,
                    c,
                    cv,
                )
                return localUnit
            }
            24 -> {
                val c = p0 as i0.n_2
                val cv = i0.b_2.C(1)
                val content = second as q0.c_2
                f3.t_2.c(
                    first as r0.c_2,
                    content,
                    c,
                    cv,
                )
                return localUnit
            }
            25 -> {
                val cv = p0 as Int
                // cv from p0 is used only by the i0.t_2.f calls below.
                val holder = first as q0.i_2
                // p1 is tested in order: an i0.i_2 goes to holder.f.b and nothing else, and other
                // values use second as the G0_2 writer.
                if (p1 is i0.i_2) {
                    holder.f.b(p1)
                } else {
                    val writer = second as G0_2
                    if (p1 is z0_2) {
                        // A z0_2 whose a is an i0.p_2 is skipped entirely; otherwise i0.t_2.f gets
                        // the writer, cv and p1 before holder.e receives p1.
                        if (p1.a !is i0.p_2) {
                            i0.t_2.f(writer, cv, p1)
                            holder.e(p1)
                        }
                    } else if (p1 is r0_2) {
                        // An r0_2 goes through the same i0.t_2.f call and then has d() invoked on
                        // it; values of any other type are ignored.
                        i0.t_2.f(writer, cv, p1)
                        p1.d()
                    }
                }
                return localUnit
            }
            26 -> {
                val c = p0 as i0.n_2
                val cv = MainActivity.stableFlags
                val cv2 = i0.b_2.C(1)
                (first as MainActivity).ThemedContent(second as SystemTheme, c, cv2)
                return localUnit
            }
            27 -> {
                val co = p0 as A0.b_2
                val offset = p1 as Float
                // first may be null. When it is present it is invoked with null before second
                // runs, and second receives (offset, co), the reverse of the order in which they
                // arrive.
                val consumed = first as k?
                consumed?.invoke(null)
                (second as n_2).invoke(offset, co)
                return localUnit
            }

            28 -> {
                val c = p0 as s_2
                val cv = p1 as Int
                if (c.P(cv and 1, (cv and 3) != 2)) {
                    val uiState = first as i0.a0
                    val title = uiState.value as String
                    val board = (second as i0.a0).value as Board?
                    val this_unit = board?.unit ?: ""
                    // The setter is rebuilt as N0_2(uiState, 2) and stored with c.k0 only when
                    // c.g(uiState) is true or c.M() returned i0.m_2.a.
                    val modifier1 = c.g(uiState)
                    var exactSetter = c.M()
                    if (modifier1 || exactSetter === i0.m_2.a) {
                        exactSetter = N0_2(uiState, 2)
                        c.k0(exactSetter)
                    }
                    BoardComponents.ValueInput(title, this_unit, exactSetter as k, c, 0)
                } else {
                    c.S()
                }
                return localUnit
            }
            else -> {
                // Reached for every kind outside 0 to 28, so an out-of-range kind renders the
                // board summary and does not fail.
                val c = p0 as i0.n_2
                val cv = i0.b_2.C(49)
                BoardComponents.BoardSummary(first as Board, second as Vb.a_2, c, cv)
                return localUnit
            }
        }
    }
}
