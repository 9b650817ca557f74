/*
 * Composes the board form screen. BoardScreen remembers name, board, amount, editing and
 * picker-dialog states; all except the dialog flag are rebuilt whenever state.item changes. It
 * derives isValid from the board and amount, starts effects for message collection, navigation and
 * board-list sync, installs a back handler and shows the picker dialog when its flag is set. It
 * then lays out a Box holding a Scaffold with BoardTopBar and BoardScaffoldContent, plus an
 * animated overlay for busy statuses. Change bits computed at the start decide whether the body
 * runs and which remembered lambdas are rebuilt; the restart scope re-runs BoardScreen with the
 * same arguments.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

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
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.compose.callComposable
import app.sync.MainNavigationHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import util.BoardHelpers.formatQuantity

/**
 * File-level composable lambdas, created once with fixed keys and change tracking off, wrapping
 * LinkScreenParts with indexes 1 to 4.
 */
val ErrorLambda1 = composableLambdaInstance(-518305321, false, LinkScreenParts(1))
val ErrorLambda2 = composableLambdaInstance(1745986871, false, LinkScreenParts(2))
val ErrorLambda3 = composableLambdaInstance(-864037868, false, LinkScreenParts(3))
val ErrorLambda4 = composableLambdaInstance(-1723628615, false, LinkScreenParts(4))

// Content of the button that is only shown while an existing item is edited.
val PreviewLambda1 = composableLambdaInstance(178691487, false, LinkButtonLabel(28))

// Content of the button that is always shown.
val PreviewLambda2 = composableLambdaInstance(660581212, false, LinkButtonLabel(29))

/**
 * The body always lays out with Modifier itself; the modifier argument is carried into the restart
 * lambda only when the body is skipped. changed holds the caller's bits, which are ORed with the
 * bits computed below.
 */
fun BoardScreen(
    state: LinkNfcCardState,
    navigationState: BoardSource,
    messageFlow: Flow<*>,
    uiEvent: (Any?) -> Unit,
    mainNavigationHandler: MainNavigationHandler?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(1714270417)
    // Each argument gets its own bit pair: the higher bit when the composer reports it changed,
    // the lower one otherwise. navigationState is compared with changed, the others with changedInstance.
    val dirty = changed or
        (if (composerImpl.changedInstance(state)) 4 else 2) or
        (if (composerImpl.changed(navigationState)) 32 else 16) or
        (if (composerImpl.changedInstance(messageFlow)) 256 else 128) or
        (if (composerImpl.changedInstance(uiEvent)) 2048 else 1024) or
        (if (composerImpl.changedInstance(mainNavigationHandler)) 16384 else 8192) or
        // modifier is never compared; its bit pair is set to a fixed value.
        0x30000
    val resolvedModifier: Modifier?
    if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        resolvedModifier = Modifier
        val scrollBehavior = callComposable(composerImpl) { TopAppBarDefaults.enterAlwaysScrollBehavior() }
        val item = state.item
        // isEditing is true only when an item exists and is rebuilt each time item changes.
        val isEditingChanged = composerImpl.changed(item)
        var isEditingValue = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (isEditingChanged || isEditingValue === empty) {
            isEditingValue = mutableStateOf(item != null)
            composerImpl.updateRememberedValue(isEditingValue)
        }
        val isEditing = isEditingValue as MutableState<Any?>
        val nameChanged = composerImpl.changed(item)
        var nameValue = composerImpl.rememberedValue()
        if (nameChanged || nameValue === empty) {
            // A new item starts with an empty name.
            nameValue = mutableStateOf(item?.name ?: "")
            composerImpl.updateRememberedValue(nameValue)
        }
        val nameState = nameValue as MutableState<Any?>
        val itemChangedForBoard = composerImpl.changed(item)
        val boards = state.boards
        // The board selection resets only when the item changes. When the boards list changes,
        // SyncSelectedBoard swaps in the matching entry from the new list.
        composerImpl.changed(boards)
        val boardChanged = itemChangedForBoard
        var boardValue = composerImpl.rememberedValue()
        if (boardChanged || boardValue === empty) {
            boardValue = mutableStateOf(item?.board)
            composerImpl.updateRememberedValue(boardValue)
        }
        val boardState = boardValue as MutableState<Any?>
        val amountChanged = composerImpl.changed(item)
        var amountValue = composerImpl.rememberedValue()
        if (amountChanged || amountValue === empty) {
            // A new item starts with the amount "1". An existing one shows its amount formatted by
            // formatQuantity.
            amountValue = mutableStateOf(item?.let { formatQuantity(it.amount) } ?: "1")
            composerImpl.updateRememberedValue(amountValue)
        }
        val amountState = amountValue as MutableState<Any?>
        // Whether the board picker dialog is open.
        var showDialogValue = composerImpl.rememberedValue()
        // Remembered once and not keyed on item, so the dialog stays open or closed across item
        // changes.
        if (showDialogValue === empty) {
            showDialogValue = mutableStateOf(false)
            composerImpl.updateRememberedValue(showDialogValue)
        }
        val showDialog = showDialogValue as MutableState<Any?>
        val selectedBoard = boardState.value as Board?
        // A board must be picked and the amount must be a positive number.
        val isValid = if (selectedBoard != null && (amountState.value as String).toFloatOrNull() != null) {
            val amount = (amountState.value as String).toFloatOrNull()
            (amount ?: 0.0f) > 0.0f
        } else {
            false
        }
        // Collects messageFlow and drops every value. The effect restarts only when a different
        // flow instance arrives.
        callComposable(composerImpl) { LaunchedEffect(messageFlow) { messageFlow.collect {} } }
        // 0x1c00, 0xe000 and 0x70 isolate the bits of uiEvent, mainNavigationHandler and
        // navigationState. Each comparison is true when that argument was reported changed (2048,
        // 16384, 32), and any true one rebuilds NavigationEffect.
        val uiEventDirty = dirty and 0x1c00
        val navigationEffectChanged = (uiEventDirty == 2048) or
            ((0xe000 and dirty) == 16384) or
            ((dirty and 0x70) == 32)
        var navigationEffect = composerImpl.rememberedValue()
        if (navigationEffectChanged || navigationEffect === empty) {
            navigationEffect = NavigationEffect(mainNavigationHandler, navigationState, uiEvent, null)
            composerImpl.updateRememberedValue(navigationEffect)
        }
        // LaunchedEffect restarts only when navigationState changes; a rebuilt NavigationEffect
        // alone does not restart the running one.
        callComposable(composerImpl) { LaunchedEffect(navigationState, navigationEffect as suspend CoroutineScope.() -> Unit) }
        val onBackChanged = uiEventDirty == 2048
        var onBack = composerImpl.rememberedValue()
        if (onBackChanged || onBack === empty) {
            // Back presses send nfc.link.Back through uiEvent; the lambda is rebuilt only when
            // uiEvent changes.
            onBack = { uiEvent(nfc.link.Back) }
            composerImpl.updateRememberedValue(onBack)
        }
        callComposable(composerImpl) { BackHandler(onBack = onBack as () -> Unit) }
        // The sync block is rebuilt when boardState or state changes. The effect below is keyed on
        // boards alone, so it reruns only when the board list changes.
        val syncChanged = composerImpl.changed(boardState) or composerImpl.changedInstance(state)
        var syncEffect = composerImpl.rememberedValue()
        if (syncChanged || syncEffect === empty) {
            syncEffect = SyncSelectedBoard(state, boardState, null)
            composerImpl.updateRememberedValue(syncEffect)
        }
        callComposable(composerImpl) { LaunchedEffect(boards, syncEffect as suspend CoroutineScope.() -> Unit) }
        if (showDialog.value as Boolean) {
            composerImpl.startReplaceGroup(-1624705947)
            val dialogBoard = boardState.value as Board?
            val onSelectChanged = composerImpl.changed(boardState)
            var onSelect = composerImpl.rememberedValue()
            if (onSelectChanged || onSelect === empty) {
                // Picking a board stores it and closes the dialog in one step.
                onSelect = { board: Board -> boardState.value = board; showDialog.value = false }
                composerImpl.updateRememberedValue(onSelect)
            }
            val onSelectBoard = onSelect as (Board) -> Unit
            var onDismiss = composerImpl.rememberedValue()
            if (onDismiss === empty) {
                // Dismissing only closes the dialog and keeps the current selection.
                onDismiss = { showDialog.value = false }
                composerImpl.updateRememberedValue(onDismiss)
            }
            val onDismissDialog = onDismiss as () -> Unit
            BoardFormSections.boardPickerDialog(state.boards, dialogBoard, onSelectBoard, onDismissDialog, composerImpl, 3072)
        } else {
            composerImpl.startReplaceGroup(-1629683183)
        }
        composerImpl.endReplaceGroup()
        val fillMaxSize = Modifier.fillMaxSize()
        // The Box fills the screen with children at the top start. The overlay is added after the
        // Scaffold, so it draws over it.
        val measurePolicy = callComposable(composerImpl) { rememberBoxMeasurePolicy(Alignment.TopStart, false) }
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val boxModifier = composerImpl.materialize(fillMaxSize)
        val nodeConstructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(boxModifier, ComposeUiNode.SetModifier)
        // The top bar and body lambdas are remembered under fixed keys.
        val topBar = callComposable(composerImpl) { rememberComposableLambda(-1599161829, true, BoardTopBar(scrollBehavior, uiEvent, 0)) }
        // Argument order maps BoardScreen's states onto BoardScaffoldContent: showDialog goes in
        // as errorState, amountState as scoreState, isValid as isReadOnly and isEditing as
        // isSaving.
        val content = callComposable(composerImpl) {
            rememberComposableLambda(
                374825830,
                true,
                BoardScaffoldContent(state, nameState, boardState, showDialog, uiEvent, amountState, isValid, isEditing),
            )
        }
        callComposable(composerImpl) {
            // nestedScroll links the content's scrolling to the enter-always top app bar behavior.
            Scaffold(
                resolvedModifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                topBar = { (topBar as ComposableLambda).invoke(currentComposer, 0) },
                content = { padding: PaddingValues -> (content as ComposableLambda).invoke(padding, currentComposer, 0) },
            )
        }
        // Overlay shown while the form is busy.
        val status = state.status
        // The overlay shows for loading, saving, updating, deleting and saved statuses, and hides
        // for any other, such as FormReady or FormError.
        val showOverlay = status is FormLoading || status is FormSaving || status is FormUpdating ||
            status is FormDeleting || status is FormSaved
        val fadeEnter = fadeIn()
        var enterOffsetValue = composerImpl.rememberedValue()
        if (enterOffsetValue === empty) {
            // Offset (0, height) places the overlay one full height below its final spot, so it
            // slides up into view.
            enterOffsetValue = { size: IntSize -> IntOffset(0, size.height) }
            composerImpl.updateRememberedValue(enterOffsetValue)
        }
        val enterOffset = enterOffsetValue as (IntSize) -> IntOffset
        val one: Long = 1
        // Packs x = 1 into the high 32 bits and y = 1 into the low 32 bits: (1 shl 32) or 1 =
        // 0x100000001, which is IntOffset(1, 1), the springs' visibility threshold.
        val visibilityThreshold = one shl 32 or (one and 0xffffffffL)
        val enterSpring = spring(stiffness = 400.0f, visibilityThreshold = IntOffset(visibilityThreshold))
        val enterTransition = fadeEnter + slideIn(enterSpring, enterOffset)
        val fadeExit = fadeOut()
        var exitOffsetValue = composerImpl.rememberedValue()
        if (exitOffsetValue === empty) {
            // On exit, the overlay slides down by its own height while fading out.
            exitOffsetValue = { size: IntSize -> IntOffset(0, size.height) }
            composerImpl.updateRememberedValue(exitOffsetValue)
        }
        val exitOffset = exitOffsetValue as (IntSize) -> IntOffset
        val exitSpring = spring(stiffness = 400.0f, visibilityThreshold = IntOffset(visibilityThreshold))
        callComposable(composerImpl) {
            AnimatedVisibility(
                showOverlay,
                Modifier,
                enterTransition,
                fadeExit + slideOut(exitSpring, exitOffset),
            ) { LinkStatusOverlay(state, uiEvent) }
        }
        composerImpl.endNode()
    } else {
        // Skipped: no nodes are emitted and the received modifier is kept for the restart.
        composerImpl.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    // The restart re-runs BoardScreen with the same arguments. changed or 1 sets bit 0, which
    // makes the masked value odd and never 74898, so the rerun executes the body.
    if (scope != null) {
        scope.updateScope { c, _ -> BoardScreen(state, navigationState, messageFlow, uiEvent, mainNavigationHandler, resolvedModifier, c, updateChangedFlags(changed or 1)) }
    }
}
