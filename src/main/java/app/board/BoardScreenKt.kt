package app.board

import boardsections.BoardFormSections
import app.destinations.BoardSource
import boardstate.FormDeleting
import boardstate.FormLoading
import boardstate.FormSaved
import boardstate.FormSaving
import boardstate.FormUpdating
import nfc.link.LinkNfcCardState
import com.evrivia.domain.models.Board
import app.ui.callbacks.a6_2
import app.ui.callbacks.s4
import app.ui.callbacks.z1_2
import i0.a0
import app.sync.MainNavigationHandler
import od.y_2
import s.J_2
import s.O_2
import s.P_2
import s.c0
import s.e0_2

val ErrorLambda1 = q0.c_2(-518305321, y_2(1), false)
val ErrorLambda2 = q0.c_2(1745986871, y_2(2), false)
val ErrorLambda3 = q0.c_2(-864037868, y_2(3), false)
val ErrorLambda4 = q0.c_2(-1723628615, y_2(4), false)

// Content of the button that is only shown while an existing item is edited.
val PreviewLambda1 = q0.c_2(178691487, N7.h_2(28), false)

// Content of the button that is always shown.
val PreviewLambda2 = q0.c_2(660581212, N7.h_2(29), false)

fun BoardScreen(
    state: LinkNfcCardState,
    navigationState: BoardSource,
    messageFlow: rd.d_2,
    uiEvent: Vb.k,
    mainNavigationHandler: MainNavigationHandler?,
    modifier: u0.o_2?,
    composer: i0.n_2,
    changed: Int,
) {
    val composerImpl = composer as i0.s_2
    composerImpl.b0(1714270417)
    // Each argument gets its own bit pair: the higher bit when the composer reports it changed,
    // the lower one otherwise. navigationState is compared with g, the other arguments with i.
    val dirty = changed or
        (if (composerImpl.i(state)) 4 else 2) or
        (if (composerImpl.g(navigationState)) 32 else 16) or
        (if (composerImpl.i(messageFlow)) 256 else 128) or
        (if (composerImpl.i(uiEvent)) 2048 else 1024) or
        (if (composerImpl.i(mainNavigationHandler)) 16384 else 8192) or
        0x30000
    val resolvedModifier: u0.o_2?
    if (composerImpl.P(dirty and 1, (0x12493 and dirty) != 74898)) {
        resolvedModifier = u0.o_2.a
        val scrollBehavior = a6_2.a(null, null, null, null, composerImpl, 0, 31)
        val item = state.item
        // Each form field below is remembered with item as its key, so loading a different item
        // resets the field. isEditing is true only when an item exists.
        val isEditingChanged = composerImpl.g(item)
        var isEditingValue = composerImpl.M()
        val empty = i0.m_2.a
        if (isEditingChanged || isEditingValue === empty) {
            isEditingValue = i0.b_2.u(item != null)
            composerImpl.k0(isEditingValue)
        }
        val isEditing = isEditingValue as a0
        val nameChanged = composerImpl.g(item)
        var nameValue = composerImpl.M()
        if (nameChanged || nameValue === empty) {
            // A new item starts with an empty name.
            nameValue = i0.b_2.u(item?.name ?: "")
            composerImpl.k0(nameValue)
        }
        val nameState = nameValue as a0
        val itemChangedForBoard = composerImpl.g(item)
        val boards = state.boards
        // The board selection also resets when the boards list changes. SyncSelectedBoard then
        // swaps in the matching entry from the new list.
        val boardChanged = itemChangedForBoard or composerImpl.g(boards)
        var boardValue = composerImpl.M()
        if (boardChanged || boardValue === empty) {
            boardValue = i0.b_2.u(item?.board)
            composerImpl.k0(boardValue)
        }
        val boardState = boardValue as a0
        val amountChanged = composerImpl.g(item)
        var amountValue = composerImpl.M()
        if (amountChanged || amountValue === empty) {
            // A new item starts with the amount "1". An existing one shows its amount formatted by
            // f8.f_2.r.
            amountValue = i0.b_2.u(item?.let { f8.f_2.r(it.amount) } ?: "1")
            composerImpl.k0(amountValue)
        }
        val amountState = amountValue as a0
        // Whether the board picker dialog is open.
        var showDialogValue = composerImpl.M()
        // This is remembered without a key, so the dialog stays open across item and list changes.
        if (showDialogValue === empty) {
            showDialogValue = i0.b_2.u(false)
            composerImpl.k0(showDialogValue)
        }
        val showDialog = showDialogValue as a0
        val selectedBoard = boardState.value as Board?
        // A board must be picked and the amount must be a positive number.
        val isValid = if (selectedBoard != null && ld.s_2.B(amountState.value as String) != null) {
            // A null parse result never reaches here. A parsed value of 0.0 or below gives false.
            val amount = ld.s_2.B(amountState.value as String)
            (amount ?: 0.0f) > 0.0f
        } else {
            false
        }
        P3.f_2.a(messageFlow, composerImpl, dirty shr 6 and 0xe)
        val uiEventDirty = dirty and 0x1c00
        // The navigation effect is rebuilt when the uiEvent, mainNavigationHandler or
        // navigationState bits report a change. It is also keyed on navigationState at the call
        // below, so it restarts when that changes.
        val navigationEffectChanged = (uiEventDirty == 2048) or
            ((0xe000 and dirty) == 16384) or
            ((dirty and 0x70) == 32)
        var navigationEffect = composerImpl.M()
        if (navigationEffectChanged || navigationEffect === empty) {
            navigationEffect = NavigationEffect(mainNavigationHandler, navigationState, uiEvent, null)
            composerImpl.k0(navigationEffect)
        }
        i0.b_2.f(navigationEffect as Vb.n_2, composerImpl, navigationState)
        // The back handler depends only on uiEvent.
        val onBackChanged = uiEventDirty == 2048
        var onBack = composerImpl.M()
        if (onBackChanged || onBack === empty) {
            onBack = z1_2(uiEvent, 6)
            composerImpl.k0(onBack)
        }
        a.a_2.d(onBack as Vb.a_2, composerImpl, 6)
        // This is keyed on boards at the call below, so the selection is re-synced whenever the
        // list changes.
        val syncChanged = composerImpl.g(boardState) or composerImpl.i(state)
        var syncEffect = composerImpl.M()
        if (syncChanged || syncEffect === empty) {
            syncEffect = SyncSelectedBoard(state, boardState, null)
            composerImpl.k0(syncEffect)
        }
        i0.b_2.f(syncEffect as Vb.n_2, composerImpl, boards)
        if (showDialog.value as Boolean) {
            // Both branches open a group under their own key, and the group is closed after the
            // if. This way, opening the dialog does not shift the remembered values that follow.
            composerImpl.Z(-1624705947)
            val dialogBoard = boardState.value as Board?
            val onSelectChanged = composerImpl.g(boardState)
            var onSelect = composerImpl.M()
            if (onSelectChanged || onSelect === empty) {
                onSelect = k4.h_2(boardState, showDialog, 1)
                composerImpl.k0(onSelect)
            }
            val onSelectBoard = onSelect as Vb.k
            var onDismiss = composerImpl.M()
            // showDialog keeps its identity for the life of the screen, so the dismiss callback is
            // remembered once.
            if (onDismiss === empty) {
                onDismiss = D.m_2(showDialog, 17)
                composerImpl.k0(onDismiss)
            }
            val onDismissDialog = onDismiss as Vb.a_2
            BoardFormSections.boardPickerDialog(state.boards, dialogBoard, onSelectBoard, onDismissDialog, composerImpl, 3072)
        } else {
            composerImpl.Z(-1629683183)
        }
        composerImpl.q(false)
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val measurePolicy = B.o_2.d(u0.c_2.a, false)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val boxModifier = u0.a_2.c(composerImpl, fillMaxSize)
        val nodeConstructor = T0.j.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.n0()
        }
        i0.b_2.z(T0.j.f, composerImpl, measurePolicy)
        i0.b_2.z(T0.j.e, composerImpl, localMap)
        val setCompositeKeyHash = T0.j.g
        if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
            lc.c_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        i0.b_2.z(T0.j.d, composerImpl, boxModifier)
        // BoardScaffoldContent receives showDialog as errorState, amountState as scoreState,
        // isValid as isReadOnly and isEditing as isSaving. Its fields hold these values under
        // those names.
        s4.a(
            androidx.compose.ui.input.nestedscroll.a_2.a(resolvedModifier, scrollBehavior.f, null),
            q0.d_2.e(-1599161829, BoardTopBar(scrollBehavior, uiEvent, 0), composerImpl),
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            q0.d_2.e(
                374825830,
                BoardScaffoldContent(state, nameState, boardState, showDialog, uiEvent, amountState, isValid, isEditing),
                composerImpl,
            ),
            composerImpl,
            805306416,
            508,
        )
        // Overlay shown while the form is busy.
        val status = state.status
        // FormSaved keeps the overlay up after a save. Any other status, such as FormReady or
        // FormError, hides it.
        val showOverlay = status is FormLoading || status is FormSaving || status is FormUpdating ||
            status is FormDeleting || status is FormSaved
        val fadeEnter = J_2.d(null, 3)
        var enterOffsetValue = composerImpl.M()
        if (enterOffsetValue === empty) {
            // The enter and exit offset lambdas are remembered once each and never rebuilt.
            enterOffsetValue = A9.h_2(4)
            composerImpl.k0(enterOffsetValue)
        }
        val enterOffset = enterOffsetValue as Vb.k
        val one: Long = 1
        // This packs 1 into both 32-bit halves: (1 shl 32) or 1 = 0x100000001. The enter and exit
        // springs share it.
        val visibilityThreshold = one shl 32 or (one and 0xffffffffL)
        val enterSpring = t.e.q(0.0f, 400.0f, r1.j(visibilityThreshold), 1)
        val slideIn = ad.u_2(enterOffset, 2)
        val enterTransition = fadeEnter.a(O_2(e0_2(null, c0(slideIn, enterSpring), null, null, null, 61)))
        val fadeExit = J_2.e(null, 3)
        var exitOffsetValue = composerImpl.M()
        if (exitOffsetValue === empty) {
            exitOffsetValue = A9.h_2(4)
            composerImpl.k0(exitOffsetValue)
        }
        val exitOffset = exitOffsetValue as Vb.k
        val exitSpring = t.e.q(0.0f, 400.0f, r1.j(visibilityThreshold), 1)
        val slideOut = ad.u_2(exitOffset, 3)
        androidx.compose.animation.b_2.c(
            showOverlay,
            null,
            enterTransition,
            fadeExit.a(P_2(e0_2(null, c0(slideOut, exitSpring), null, null, null, 61))),
            null,
            q0.d_2.e(66633775, C7.h_2(15, state, uiEvent), composerImpl),
            composerImpl,
            200064,
            18,
        )
        composerImpl.q(true)
    } else {
        composerImpl.S()
        resolvedModifier = modifier
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // Recomposition re-enters with the same arguments, the resolved modifier and the caller's
        // original changed bits.
        scope.d = C7.f_2(state, navigationState, messageFlow, uiEvent, mainNavigationHandler, resolvedModifier, changed, 8)
    }
}
