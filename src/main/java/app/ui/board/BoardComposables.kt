/*
 * Builds the board screen's dialogs, the board item card, the top bar and two padded buttons. Each
 * function follows the same order. It casts `composer` to `s_2` and calls `b0` with a fixed key.
 * It then folds per-argument bits into `dirty` on top of its last Int argument (`changed` or
 * `kind`), and tests those bits through `P`. Depending on that test it either emits content or
 * calls `S`. Finally, when `t()` returns a scope, it stores in the scope's `d` field a lambda
 * built from the original arguments and that Int. Content that stays fixed comes from the
 * top-level `q0.c_2` values at the end.
 */
package app.ui.board

import B.X
import B0.u_2
import D.j
import E9.g
import app.event.BoardCard
import app.sync.ScanState
import app.ui2.clickableButton
import app.ui.callbacks.D3_2
import app.ui.callbacks.Q4_2
import app.ui.callbacks.c2_2
import app.ui.callbacks.g6_2
import app.ui.callbacks.h6_2
import app.ui.callbacks.i4_2
import app.ui.callbacks.v2
import app.ui.callbacks.x0_2
import app.ui.callbacks.y0_2
import app.ui.callbacks.y5
import i0.U0_2
import i0.a0
import i0.n_2
import i0.s_2
import od.y_2
import app.habit.ui.d_2
import app.habit.ui.h_2
import s.B_2
import t.A_2
import t.I0_2
import t.Y
import u0.o_2
import u0.r_2

fun showCardRestoreDialog(
    cardName: String,
    boardName: String,
    onRestoreBoard: () -> Unit,
    onDismiss: () -> Unit,
    composer: n_2,
    changed: Int,
) {
    val composerImpl = composer as s_2
    composerImpl.b0(2069228181)
    // Each argument gets a 3-bit slot starting at bit 1: cardName adds 4 or 2, boardName 32 or 16,
    // and onRestoreBoard 256 or 128, chosen by `g` or `i`. onDismiss adds nothing here, so its
    // slot at bits 10-12 comes only from `changed`.
    val dirty = changed or (if (composerImpl.g(cardName)) 4 else 2) or (if (composerImpl.g(boardName)) 32 else 16) or (if (composerImpl.i(onRestoreBoard)) 256 else 128)
    // `0x493` keeps bit 0 and the low bit of each of the four slots, so the test fails only for
    // 1170. For example, 2|16|128 plus 1024 from `changed` gives exactly 1170, and the else branch
    // then calls `S` instead of building the dialog.
    if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
        // A blank name such as "   " falls back to "This card", so the title text handed on with
        // boardName is never blank.
        val title = when {
            cardName.isBlank() -> "This card"
            else -> cardName
        }
        // `i4_2.a` receives onDismiss first, then lambdas wrapping onRestoreBoard and onDismiss,
        // the two shared composablePulsingDialog values and the title lambda; the trailing 1797174
        // and 16260 are constant Int arguments.
        i4_2.a(
            onDismiss,
            q0.d_2.e(-228208931, D7.a_2(onRestoreBoard, 15), composerImpl),
            null,
            q0.d_2.e(-1997680545, D7.a_2(onDismiss, 16), composerImpl),
            composablePulsingDialog,
            composablePulsingDialogAlt,
            q0.d_2.e(-356920670, q9.k(title, boardName, 1, 0.toByte()), composerImpl),
            null,
            0L,
            0L,
            0L,
            0L,
            0.0f,
            null,
            composerImpl,
            1797174,
            16260,
        )
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // The stored lambda captures `changed`, not `dirty`, together with all four arguments.
        scope.d = A8.d_2(cardName, boardName, onRestoreBoard, onDismiss, changed, 8)
    }
}

fun showConfirmDialog(
    title: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    composer: n_2,
    changed: Int,
) {
    val composerImpl = composer as s_2
    composerImpl.b0(2032316998)
    // Only title (4 or 2) and onConfirm (32 or 16) are folded in here; onDismiss's slot at bits
    // 7-9 comes from `changed`.
    val dirty = changed or (if (composerImpl.g(title)) 4 else 2) or (if (composerImpl.i(onConfirm)) 32 else 16)
    // `0x93` keeps bit 0 and bits 1, 4 and 7, so the test fails only when dirty masks to 146,
    // which is 2|16|128.
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        i4_2.a(
            onDismiss,
            q0.d_2.e(1050658558, D7.a_2(onConfirm, 17), composerImpl),
            null,
            q0.d_2.e(1461268924, D7.a_2(onDismiss, 18), composerImpl),
            composableLabelB,
            composableIconA,
            q0.d_2.e(-70299175, h_2(title, 4, 0.toByte()), composerImpl),
            null,
            0L,
            0L,
            0L,
            0L,
            0.0f,
            null,
            composerImpl,
            1797174,
            16260,
        )
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = E9.c_2(changed, 28, title, onConfirm, onDismiss)
    }
}

fun showPulsingDialog(
    state: ScanState,
    onDismiss: () -> Unit,
    composer: n_2,
    changed: Int,
) {
    val composerImpl = composer as s_2
    composerImpl.b0(-1143848728)
    // Unlike the two dialogs above, a slot is filled by `g` or `i` only when `changed` leaves it
    // zero, so bits the caller already set are kept as given.
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.g(state)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onDismiss)) 32 else 16)
    }
    // Masked with 0x13, the value is 18 only when state gave 2, onDismiss gave 16 and bit 0 is
    // clear.
    if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
        val sheetState = D3_2.g(6, 2, composerImpl)
        // Alpha that pulses between 0.4 and 1.0 while the sheet is shown
        val pulseAlpha = t.e.g(
            t.e.o("pulse", composerImpl, 0),
            0.4f,
            1.0f,
            t.e.n(t.e.r(800, 2, A_2.b), Y.Reverse, 4),
            "alpha",
            composerImpl,
            29112,
            0,
        )
        // `(dirty shr 3) and 0xe` moves onDismiss's slot from bits 4-6 down to bits 1-3, matching
        // onDismiss being the first argument of this call.
        D3_2.a(
            onDismiss,
            null,
            sheetState,
            0.0f,
            false,
            null,
            0L,
            0L,
            0.0f,
            0L,
            null,
            null,
            null,
            q0.d_2.e(-999692214, C7.k(state, onDismiss, pulseAlpha, 6), composerImpl),
            composerImpl,
            (dirty shr 3) and 0xe,
            3078,
            7162,
        )
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // Only state, changed and onDismiss are captured; sheetState and pulseAlpha are computed
        // again inside the branch on each run.
        scope.d = j(state, changed, 15, onDismiss)
    }
}

fun showTitledText(
    title: String,
    text: String,
    composer: n_2,
    changed: Int,
) {
    val composerImpl = composer as s_2
    composerImpl.b0(-1081728925)
    // title fills bits 1-3 and text bits 4-6; the 0x13 test below reads only the low bit of each,
    // plus bit 0.
    val dirty = changed or (if (composerImpl.g(title)) 4 else 2) or (if (composerImpl.g(text)) 32 else 16)
    if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
        val modifier = androidx.compose.foundation.layout.c_2.c(o_2.a, 1.0f)
        val measurePolicy = X.a(B.i_2.g, u0.c_2.u, composerImpl, 6)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materializedModifier = u0.a_2.c(composerImpl, modifier)
        val nodeFactory = T0.j.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        i0.b_2.z(T0.j.f, composerImpl, measurePolicy)
        i0.b_2.z(T0.j.e, composerImpl, localMap)
        val setCompositeKeyHash = T0.j.g
        // `lc.c_2.x` runs with the hash only when `composerImpl.S` is true or `M()` returns a
        // different value, so an unchanged hash is not set again.
        if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
            lc.c_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        i0.b_2.z(T0.j.d, composerImpl, materializedModifier)
        // Both texts read the same `l` field of the typography and differ in colour and weight.
        // The title uses colour `q` at alpha 0.5, while the body uses full `q` with `i1.k.d`.
        val typography = h6_2.a
        val titleStyle = (composerImpl.k(typography) as g6_2).l
        val colorScheme = y0_2.a
        // `dirty and 0xe` passes title's own slot on as the first-argument bits.
        y5.d(
            title, null, u_2.c(0.5f, (composerImpl.k(colorScheme) as x0_2).q), 0L, null, null, 0L, null, 0L, 0, false,
            0, 0, null, titleStyle, composerImpl, dirty and 0xe, 0, 131066,
        )
        val textStyle = (composerImpl.k(typography) as g6_2).l
        val fontWeight = i1.k.d
        // `(dirty shr 3) and 0xe` moves text's slot from bits 4-6 to bits 1-3, with 0x180000 ORed
        // in alongside it.
        y5.d(
            text, null, (composerImpl.k(colorScheme) as x0_2).q, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0,
            null, textStyle, composerImpl, ((dirty shr 3) and 0xe) or 0x180000, 0, 131002,
        )
        composerImpl.q(true)
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = q9.k(changed, title, text)
    }
}

@Suppress("UNCHECKED_CAST")
fun showBoardItem(
    card: BoardCard,
    enabled: Boolean,
    onClick: () -> Unit,
    onDeleteClick: () -> Unit,
    changeEnableState: (Boolean) -> Unit,
    modifier: o_2?,
    composer: n_2,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer as s_2
    composerImpl.b0(1710037866)
    // card's slot comes from `i(card)` whatever `changed` holds there. enabled, onClick,
    // onDeleteClick and changeEnableState fill bits 4-6, 7-9, 10-12 and 13-15 only when `changed`
    // leaves them zero.
    var dirty = (if (composerImpl.i(card)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onDeleteClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(changeEnableState)) 16384 else 8192)
    }
    // If bit 5 of changed1 is set, dirty gets 0x30000 and the branch below swaps in `o_2.a` for
    // the modifier. Otherwise the modifier's slot at bits 16-18 comes from `g(modifier)`, unless
    // `changed` already set it.
    val modifierDefault = changed1 and 0x20
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 131072 else 65536)
    }
    // 74898 is 0x12492, bit 1 plus the low bit of each of the next five slots. With bit 0 clear
    // and every slot at its low value, the else branch calls `S`.
    if (composerImpl.P(dirty and 1, (0x12493 and dirty) != 74898)) {
        if (modifierDefault != 0) {
            currentModifier = o_2.a
        }
        val primaryColor = (composerImpl.k(y0_2.a) as x0_2).a
        // `shifted` puts enabled's slot at bits 1-3 for `I0_2.e` and onClick's slot at bits 4-6
        // for `clickableButton`.
        val shifted = dirty shr 3
        // The `enabled` argument drives this transition, while card.enabled only sets contentAlpha
        // further down.
        val transition = I0_2.e(enabled, "highlight", composerImpl, (shifted and 0xe) or 0x30, 0)
        val floatConverter = t.e.j
        val seeking = transition.i()
        val empty = i0.m_2.a
        val transitionState = transition.a
        var initialHighlighted: Any?
        if (!seeking) {
            composerImpl.Z(1666599280)
            val transitionChanged = composerImpl.g(transition)
            initialHighlighted = composerImpl.M()
            if (transitionChanged || initialHighlighted === empty) {
                // Read the current state without registering snapshot observers
                val snapshot = f6.c_2.i()
                val readObserver = snapshot?.e()
                val previousSnapshot = f6.c_2.j(snapshot)
                try {
                    initialHighlighted = transitionState.A0()
                } finally {
                    f6.c_2.l(snapshot, previousSnapshot, readObserver)
                }
                composerImpl.k0(initialHighlighted)
            }
            composerImpl.q(false)
        } else {
            composerImpl.Z(1666853325)
            composerImpl.q(false)
            initialHighlighted = transitionState.A0()
        }
        // The Boolean becomes alpha 1.0 or 0.0. The target value and the segment then follow the
        // same read-or-create pattern, using B_2 codes 2 and 3.
        val highlighted = initialHighlighted as Boolean
        composerImpl.Z(943154822)
        val initialAlpha = if (highlighted) 1.0f else 0.0f
        composerImpl.q(false)
        val targetChanged = composerImpl.g(transition)
        var targetState = composerImpl.M()
        if (targetChanged || targetState === empty) {
            targetState = i0.b_2.o(B_2(transition, 2))
            composerImpl.k0(targetState)
        }
        val targetHighlighted = (targetState as U0_2<*>).value as Boolean
        composerImpl.Z(943154822)
        val targetAlpha = if (targetHighlighted) 1.0f else 0.0f
        composerImpl.q(false)
        val segmentChanged = composerImpl.g(transition)
        var segmentState = composerImpl.M()
        if (segmentChanged || segmentState === empty) {
            segmentState = i0.b_2.o(B_2(transition, 3))
            composerImpl.k0(segmentState)
        }
        val segment = (segmentState as U0_2<*>).value as t.y0_2<*>
        composerImpl.Z(-1411604533)
        // Fade in quickly, fade out slowly
        val duration = if (segment.c() as Boolean) 200 else 800
        val animationSpec = t.e.r(duration, 6, null)
        composerImpl.q(false)
        // borderAlpha runs between initialAlpha and targetAlpha. Its current value becomes the
        // alpha of primaryColor in the modifier chain passed to clickableButton, next to 1.5f and
        // `K.e.b(12)`.
        val borderAlpha = I0_2.c(transition, initialAlpha, targetAlpha, animationSpec, floatConverter, composerImpl, 196608)
        // deleteDialogState is created once with false and kept through `k0`. It is handed to the
        // confirm and dismiss lambdas and to the content lambda.
        var deleteDialogState = composerImpl.M()
        if (deleteDialogState === empty) {
            deleteDialogState = i0.b_2.u(false)
            composerImpl.k0(deleteDialogState)
        }
        val showDeleteDialog = deleteDialogState as a0<Boolean>
        // For example, card.enabled false gives content alpha 0.35 and true gives 1.0.
        val contentAlpha = if (card.enabled) 1.0f else 0.35f
        if (showDeleteDialog.value) {
            composerImpl.Z(1131753568)
            // 2048 is the value added when `i(onDeleteClick)` is true, so confirmDelete is rebuilt
            // after onDeleteClick changes. dismissDelete depends only on the kept state and is
            // built once.
            val deleteChanged = (dirty and 0x1c00) == 2048
            var confirmDelete = composerImpl.M()
            if (deleteChanged || confirmDelete === empty) {
                confirmDelete = b_2(onDeleteClick, showDeleteDialog, 0)
                composerImpl.k0(confirmDelete)
            }
            var dismissDelete = composerImpl.M()
            if (dismissDelete === empty) {
                dismissDelete = s9.a_2(showDeleteDialog, 2)
                composerImpl.k0(dismissDelete)
            }
            // The dialog title is card.name as given, with no blank check, and 384 is passed as
            // its changed value.
            showConfirmDialog(card.name, confirmDelete as () -> Unit, dismissDelete as () -> Unit, composerImpl, 384)
        } else {
            composerImpl.Z(1128345304)
        }
        composerImpl.q(false)
        // `(shifted and 0x70) or 0x30006` carries onClick's slot; the first argument is always
        // true.
        clickableButton(
            true,
            onClick,
            null,
            g1.f_2.e(
                androidx.compose.foundation.layout.c_2.c(currentModifier, 1.0f),
                1.5f,
                u_2.c((borderAlpha.u.value as Number).toFloat(), primaryColor),
                K.e.b(12),
            ),
            q0.d_2.e(-753719972, Z9.d_2(contentAlpha, changeEnableState, card, showDeleteDialog), composerImpl),
            composerImpl,
            (shifted and 0x70) or 0x30006,
            12,
        )
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // currentModifier is captured, so after a run with the default bit set the lambda holds
        // `o_2.a` rather than null.
        scope.d = v2(card, enabled, onClick, onDeleteClick, changeEnableState, currentModifier, changed, changed1)
    }
}

fun showTopBar(
    scrollBehavior: c2_2,
    uiEvent: (Any) -> Unit,
    onBack: () -> Unit,
    modifier: o_2?,
    composer: n_2,
    changed: Int,
) {
    val composerImpl = composer as s_2
    composerImpl.b0(1103245569)
    var dirty = (if (composerImpl.g(scrollBehavior)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(uiEvent)) 32 else 16)
    }
    // onBack fills bits 7-9 unless `changed` set them, and 0xc00 always sets the modifier slot at
    // bits 10-12.
    val dirtyWithBack = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.i(onBack)) 256 else 128) else dirty) or 0xc00
    val currentModifier: o_2?
    if (composerImpl.P(dirtyWithBack and 1, (dirtyWithBack and 0x493) != 1170)) {
        // The executed branch always uses `o_2.a`; only the else branch keeps the caller's
        // modifier for the stored lambda.
        currentModifier = o_2.a
        // `(dirtyWithBack shl 21) and 0x1c00000` moves scrollBehavior's slot from bits 1-3 to bits
        // 22-24, which is slot 7, matching scrollBehavior's place as the eighth argument.
        f0.A_2.d(
            composableActionA,
            currentModifier,
            q0.d_2.e(732763771, D7.a_2(onBack, 19), composerImpl),
            q0.d_2.e(-1269166414, g(uiEvent, 13), composerImpl),
            0.0f,
            null,
            null,
            scrollBehavior,
            composerImpl,
            0xdb6 or ((dirtyWithBack shl 21) and 0x1c00000),
            112,
        )
    } else {
        composerImpl.S()
        currentModifier = modifier
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = M7.b_2(scrollBehavior, uiEvent, onBack, currentModifier, changed, 3)
    }
}

fun showEnableButton(
    kind: Int,
    onEnable: () -> Unit,
    composer: n_2,
    paddingValues: r_2,
) {
    val composerImpl = composer as s_2
    composerImpl.b0(-2116824710)
    // `kind` is ORed straight into dirty as the caller's flag bits, and onEnable takes 4 or 2 in
    // bits 1-3.
    val dirty = (if (composerImpl.i(onEnable)) 4 else 2) or kind
    // 18 needs bit 1 from `i(onEnable)` being false, plus bit 4 from kind, with bit 0 clear.
    if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
        val shape = K.e.b(10)
        val colorScheme = y0_2.a
        // paddingValues goes first. The call uses colour `y` at alpha 0.6, and `f3.m_2.a(1, ...)`
        // receives colour `w` at alpha 0.3.
        Q4_2.a(
            paddingValues,
            shape,
            u_2.c(0.6f, (composerImpl.k(colorScheme) as x0_2).y),
            0L,
            0.0f,
            0.0f,
            f3.m_2.a(1, u_2.c(0.3f, (composerImpl.k(colorScheme) as x0_2).w)),
            q0.d_2.e(1514222613, D7.a_2(onEnable, 20), composerImpl),
            composerImpl,
            12582918,
            56,
        )
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // kind is stored where the other functions store `changed`, with code 7 here and 8 in
        // showSettingsButton.
        scope.d = D7.c_2(onEnable, paddingValues, kind, 7)
    }
}

/**
 * Same bit layout and call shape as showEnableButton, using colours `h` and `f` instead of `y` and
 * `w`.
 */
fun showSettingsButton(
    kind: Int,
    onOpenSettings: () -> Unit,
    composer: n_2,
    paddingValues: r_2,
) {
    val composerImpl = composer as s_2
    composerImpl.b0(-1757102566)
    val dirty = (if (composerImpl.i(onOpenSettings)) 4 else 2) or kind
    if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
        val shape = K.e.b(10)
        val colorScheme = y0_2.a
        Q4_2.a(
            paddingValues,
            shape,
            u_2.c(0.6f, (composerImpl.k(colorScheme) as x0_2).h),
            0L,
            0.0f,
            0.0f,
            f3.m_2.a(1, u_2.c(0.3f, (composerImpl.k(colorScheme) as x0_2).f)),
            q0.d_2.e(633980213, D7.a_2(onOpenSettings, 21), composerImpl),
            composerImpl,
            12582918,
            56,
        )
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = D7.c_2(onOpenSettings, paddingValues, kind, 8)
    }
}

// Shared composable lambdas, created once when the file class is loaded

val composableCardNameDialog = q0.c_2(
    -1474261299, d_2(11), false
)

val composableConfirmDialog = q0.c_2(
    641270172, d_2(12), false
)

/**
 * composablePulsingDialog and composablePulsingDialogAlt are passed by showCardRestoreDialog, not
 * by showPulsingDialog.
 */
val composablePulsingDialog = q0.c_2(
    1412550944, y_2(20), false
)

val composablePulsingDialogAlt = q0.c_2(
    527815137, y_2(21), false
)

val composableTitledText = q0.c_2(
    559163637, d_2(13), false
)

val composableBoardItem = q0.c_2(
    1229705374, d_2(14), false
)

val composableTopBarButton = q0.c_2(
    1093678077, d_2(15), false
)

val composableEnableButton = q0.c_2(
    108518548, y_2(22), false
)

val composableSettingsButton = q0.c_2(
    739976462, d_2(16), false
)

val composableLabelA = q0.c_2(
    557534751, d_2(17), false
)

/**
 * composableLabelB and composableIconA are the two shared values handed to showConfirmDialog's
 * `i4_2.a` call.
 */
val composableLabelB = q0.c_2(
    -480909541, y_2(23), false
)

val composableIconA = q0.c_2(
    1871879290, y_2(24), false
)

val composableIconB = q0.c_2(
    -1057316597, d_2(18), false
)

val composableMenuA = q0.c_2(
    -1353420222, d_2(19), false
)

private val composableMenuB = q0.c_2(
    -258443328, y_2(25), false
)

/**
 * composableActionA is the first argument of showTopBar's `f0.A_2.d` call.
 */
val composableActionA = q0.c_2(
    1422595261, y_2(26), false
)

val composableActionB = q0.c_2(
    70291485, y_2(27), false
)

val composableActionC = q0.c_2(
    203967312, y_2(28), false
)

val composableActionD = q0.c_2(
    -19187513, y_2(29), false
)

val composableActionE = q0.c_2(
    1692312660, d_2(20), false
)

val composableActionF = q0.c_2(
    -990666764, d_2(21), false
)
