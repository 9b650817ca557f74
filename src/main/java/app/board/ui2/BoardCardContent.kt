/*
 * Renders one of two card layouts, chosen by which constructor built the instance. Kind 0 hands
 * its Board, alpha, callback and payload to BoardComposables.boardItem. Kind 1 lays out a
 * UiNfcCard itself, in this order: an outer column; a header row holding the title and id strings
 * plus two controls wired to onClick and payload; a call placed between two 12-unit spacers; and a
 * board row with the board's colored dot, its name and a badge. The fields are untyped, so invoke
 * casts them according to kind, and only the constructor pairing keeps those casts valid.
 */
package app.board.ui2

import app.common.SelectionCallback
import app.event.UiNfcCard
import app.nfc.state.StateUpdater
import app.nfc.ui.CardBadgeContent
import app.nfc.ui.CardComposableSingletons
import app.theme.AppDimens
import com.evrivia.domain.models.Board

class BoardCardContent : (Any?, Any?) -> Any? {

    /**
     * Set by the constructor: 1 for the UiNfcCard form and 0 for the Board form. Invoke treats
     * every value other than 0 as the card form.
     */
    val kind: Int
    /**
     * Holds a UiNfcCard when kind is 1 and a Board when kind is 0, and invoke casts it to match.
     */
    val item: Any?
    val onClick: Function<*>
    /**
     * Holds an i0.a0 for kind 1, which is bound into the StateUpdater, and an F2.p_2 for kind 0,
     * which is passed on to boardItem.
     */
    val payload: Any?
    val alpha: Float

    /**
     * Card form: onClick takes one argument and is later wrapped in a SelectionCallback.
     */
    constructor(alpha: Float, onClick: (Any?) -> Any?, item: UiNfcCard, payload: i0.a0) {
        kind = 1
        this.item = item
        this.onClick = onClick
        this.payload = payload
        this.alpha = alpha
    }

    /**
     * Board form: onClick takes no argument and is forwarded unchanged to
     * BoardComposables.boardItem.
     */
    constructor(item: Board, alpha: Float, onClick: () -> Any?, payload: F2.p_2, flags: Int) {
        kind = 0
        this.item = item
        this.alpha = alpha
        this.onClick = onClick
        this.payload = payload
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val itemComposer = composer as i0.n_2
                val flags = i0.b_2.C(1)
                BoardComposables.boardItem(
                    item as Board,
                    alpha,
                    onClick as () -> Any?,
                    payload as F2.p_2,
                    itemComposer,
                    flags
                )
            }

            else -> {
                val changedFlags = changed as Int
                val impl = composer as i0.s_2
                // The changed value must be an Int. For example, 2 gives impl.P the arguments 0
                // and false, while 3 gives 1 and true. When P returns false, the whole card is
                // skipped and impl.S() runs instead.
                if (impl.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val modifier = u0.o_2.a

                    // Outer column
                    val outerModifier = androidx.compose.foundation.layout.a_2.k(modifier, AppDimens.current(impl).contentPadding)
                    // The values top and start are reused for the title and id column below, so
                    // both columns are built from the same arguments.
                    val top = B.i_2.c
                    val start = u0.c_2.x
                    val outerPolicy = B.s_2.a(top, start, impl, 0)
                    val outerHash = impl.T.hashCode()
                    val outerLocals = impl.m()
                    val outerMaterialized = u0.a_2.c(impl, outerModifier)
                    // All four blocks in this method share nodeFactory and the four T0.j setters
                    // read just below.
                    val nodeFactory = T0.j.b
                    // Each block repeats this sequence. It first computes its policy, hash, locals
                    // and modifier. It then calls impl.d0 and branches on impl.S between
                    // impl.l(nodeFactory) and impl.n0(). Finally it passes the values through
                    // i0.b_2.z. The hash goes to lc.c_2.x only when impl.S holds or impl.M()
                    // differs from it.
                    impl.d0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.n0()
                    }
                    val setMeasurePolicy = T0.j.f
                    i0.b_2.z(setMeasurePolicy, impl, outerPolicy)
                    val setLocals = T0.j.e
                    i0.b_2.z(setLocals, impl, outerLocals)
                    val setKeyHash = T0.j.g
                    if (impl.S || impl.M() != outerHash) {
                        lc.c_2.x(outerHash, impl, outerHash, setKeyHash)
                    }
                    val setModifier = T0.j.d
                    i0.b_2.z(setModifier, impl, outerMaterialized)

                    // Header row
                    val headerModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
                    val centerVertically = u0.c_2.v
                    val rowStart = B.i_2.a
                    // The header row and the board row use identical arguments (rowStart,
                    // centerVertically, 48); change both together to keep them alike.
                    val headerPolicy = B.X.a(rowStart, centerVertically, impl, 48)
                    val headerHash = impl.T.hashCode()
                    val headerLocals = impl.m()
                    val headerMaterialized = u0.a_2.c(impl, headerModifier)
                    impl.d0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.n0()
                    }
                    i0.b_2.z(setMeasurePolicy, impl, headerPolicy)
                    i0.b_2.z(setLocals, impl, headerLocals)
                    if (impl.S || impl.M() != headerHash) {
                        lc.c_2.x(headerHash, impl, headerHash, setKeyHash)
                    }
                    i0.b_2.z(setModifier, impl, headerMaterialized)

                    // Title and id column
                    val textsModifier = B.a0.a(modifier, 1.0F)
                    val textsPolicy = B.s_2.a(top, start, impl, 0)
                    val textsHash = impl.T.hashCode()
                    val textsLocals = impl.m()
                    val textsMaterialized = u0.a_2.c(impl, textsModifier)
                    impl.d0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.n0()
                    }
                    i0.b_2.z(setMeasurePolicy, impl, textsPolicy)
                    i0.b_2.z(setLocals, impl, textsLocals)
                    if (impl.S || impl.M() != textsHash) {
                        lc.c_2.x(textsHash, impl, textsHash, setKeyHash)
                    }
                    i0.b_2.z(setModifier, impl, textsMaterialized)
                    // The impl.Z(-547190589) call and the impl.q(false) after it enclose only the
                    // title choice, so keep them paired if that logic moves.
                    impl.Z(-547190589)
                    val card = item as UiNfcCard
                    val name = card.name
                    // A blank name falls back to a default title.
                    val title = if (ld.m_2.W(name)) Pd.i_2.F(impl, 2131821059) else name
                    impl.q(false)
                    val titleStyle = app.ui.callbacks.U_2.e(impl).h
                    f0.y5.d(
                        title, null, 0L, 0L, i1.k.e, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, impl,
                        1572864, 24960, 110526
                    )
                    // The value half is used both as the spacer size below and as the divisor in
                    // the id color, so changing it changes both.
                    val half = 2f
                    B.c_2.a(impl, androidx.compose.foundation.layout.c_2.d(modifier, half))
                    val idText = lc.c_2.l(Pd.i_2.E(2131821069, arrayOf<Any?>(ld.m_2.q0(5, card.tagId)), impl), "...")
                    val idStyle = app.ui.callbacks.U_2.e(impl).o
                    val fontFamily: i1.m_2 = i1.p_2.c
                    val contentColor = app.ui.callbacks.K0_2.a
                    val color = (impl.k(contentColor) as B0.u_2).a
                    // The color argument is B0.u_2.c given half of B0.u_2.e of the content color,
                    // plus that color. If e yields 0.8, the first argument is 0.4.
                    f0.y5.d(
                        idText, null, B0.u_2.c(B0.u_2.e((impl.k(contentColor) as B0.u_2).a) / half, color), 0L, null,
                        fontFamily, 0L, null, 0L, 0, false, 0, 0, null, idStyle, impl, 0, 0, 130938
                    )
                    // Four impl.q(true) calls follow the four impl.d0() blocks in reverse order.
                    // Adding or removing a block needs a matching change to these calls.
                    impl.q(true)

                    // The value gap is reused in the board row, between the dot and the name.
                    val gap = 8f
                    B.c_2.a(impl, androidx.compose.foundation.layout.c_2.p(modifier, gap))
                    // This cast to a one-argument function holds only because kind 1 comes from
                    // the constructor that takes (Any?) -> Any?.
                    val onToggle = onClick as (Any?) -> Any?
                    val toggleChanged = impl.g(onToggle)
                    var toggleCallback = impl.M()
                    val empty = i0.m_2.a
                    // This follows the same remember pattern as BoardListContent. A new
                    // SelectionCallback is stored only when onToggle changed or nothing is stored
                    // yet, so recompositions with the same onToggle reuse the stored instance.
                    if (toggleChanged || toggleCallback == empty) {
                        toggleCallback = SelectionCallback(onToggle, 18)
                        impl.k0(toggleCallback)
                    }
                    val callback = toggleCallback as (Any?) -> Any?
                    androidx.compose.material3.a_2.a(card.enabled, callback, modifier, false, null, impl, 384, 120)
                    B.c_2.a(impl, androidx.compose.foundation.layout.c_2.p(modifier, 4f))
                    var stateAction = impl.M()
                    // The StateUpdater is created once, when nothing is stored, and is not rebuilt
                    // when payload changes. The first payload therefore stays bound to it.
                    if (stateAction == empty) {
                        stateAction = StateUpdater(payload as i0.a0, 1)
                        impl.k0(stateAction)
                    }
                    f0.i4_2.h(
                        stateAction as () -> Any?, androidx.compose.foundation.layout.c_2.l(modifier, 36f), false, null, null,
                        CardComposableSingletons.iconContent, impl, 1572918, 60
                    )
                    impl.q(true)

                    // The value spacing sits on both sides of the f0.i4_2.g call, so that call
                    // gets equal space above and below.
                    val spacing = 12f
                    B.c_2.a(impl, androidx.compose.foundation.layout.c_2.d(modifier, spacing))
                    f0.i4_2.g(null, 0.0F, B0.u_2.c(0.5F, app.ui.callbacks.U_2.c(impl).B), impl, 0, 3)
                    B.c_2.a(impl, androidx.compose.foundation.layout.c_2.d(modifier, spacing))

                    // Board row
                    val footerModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
                    val footerPolicy = B.X.a(rowStart, centerVertically, impl, 48)
                    val footerHash = impl.T.hashCode()
                    val footerLocals = impl.m()
                    val footerMaterialized = u0.a_2.c(impl, footerModifier)
                    impl.d0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.n0()
                    }
                    i0.b_2.z(setMeasurePolicy, impl, footerPolicy)
                    i0.b_2.z(setLocals, impl, footerLocals)
                    if (impl.S || impl.M() != footerHash) {
                        lc.c_2.x(footerHash, impl, footerHash, setKeyHash)
                    }
                    i0.b_2.z(setModifier, impl, footerMaterialized)
                    val dotModifier = androidx.compose.foundation.layout.c_2.l(modifier, 10f)
                    val board = card.board
                    val boardColor = B0.L_2.c(board.color)
                    // The card's alpha is applied to the board color for the dot and is also
                    // handed to CardBadgeContent.
                    val dotAlpha = alpha
                    B.o_2.a(androidx.compose.foundation.a_2.a(dotModifier, B0.u_2.c(dotAlpha, boardColor), K.e.a), impl, 0)
                    B.c_2.a(impl, androidx.compose.foundation.layout.c_2.p(modifier, gap))
                    val boardName = board.name
                    val nameStyle = app.ui.callbacks.U_2.e(impl).k_2
                    val weight = i1.k.d
                    f0.y5.d(
                        boardName, B.a0.a(modifier, 1.0F), 0L, 0L, weight, null, 0L, null, 0L, 2, false, 1, 0, null,
                        nameStyle, impl, 1572864, 24960, 110524
                    )
                    app.ui.callbacks.Q4_2.a(
                        null, K.e.b(6f), app.ui.callbacks.U_2.c(impl).h, 0L, 0.0F, 0.0F, null,
                        q0.d_2.e(801620168, CardBadgeContent(card, dotAlpha), impl), impl, 12582912, 121
                    )
                    impl.q(true)
                    impl.q(true)
                } else {
                    impl.S()
                }
            }
        }
        // Every path returns Unit, because the function type requires a value.
        return Unit
    }
}
