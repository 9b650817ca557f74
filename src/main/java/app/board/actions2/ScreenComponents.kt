/*
 * Builds the archived-boards screen in Jetpack Compose by calling the Composer directly, which the
 * file-level suppressions and opt-ins make reachable. Every function follows the same cycle: open
 * a restart group, fold per-argument change bits into one Int, then either emit its content or
 * skip to the group end, and finally register a callback that reruns only that function.
 * MessageScreen is the entry point: it collects messages, runs a navigation coroutine, routes back
 * presses to CloseArchivedBoards and fills a Scaffold. SelectableRow and EmptyState create their
 * layout node by hand, and the shared lambda fields supply fixed slot content.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, ExperimentalMaterial3Api::class)

package app.board.actions2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.boards.state.ArchivedBoardsState
import app.boards.state.BoardsAction
import app.boards.state.CloseArchivedBoards
import app.compose.callComposable
import app.compose.composableContent
import app.sync.MainNavigationHandler
import app.destinations.BoardSource
import app.ui.text.StringResourceText
import app.ui.theme.SpacingDefaults
import app.ui.theme.ButtonDefaults
import kotlinx.coroutines.flow.Flow

/**
 * Holds the screen's composables as static functions plus shared slot lambdas that are built once,
 * when the object is first used.
 */
object ScreenComponents {

    /**
     * Non-tracking lambda for the TITLE slot, shown as the TopAppBar title in Header.
     */
    @JvmField
    val headerLambda: ComposableLambda = composableLambdaInstance(-1650014254, false, ArchivedBoardsSlot(ArchivedBoardsSlot.TITLE))

    @JvmField
    val emptyLambda: ComposableLambda = composableLambdaInstance(1032267890, false, ArchivedBoardsSlot(ArchivedBoardsSlot.EMPTY))

    /**
     * Label variant built with true, shown inside the filled Button of SelectableRow.
     */
    @JvmField
    val buttonLabelLambda: ComposableLambda = composableLambdaInstance(-587259673, false, ArchivedBoardsLabel(true))

    @JvmField
    val secondaryLabelLambda: ComposableLambda = composableLambdaInstance(-652216762, false, ArchivedBoardsLabel(false))

    /**
     * Goes into the icon position of the AlertDialog in TabContent.
     */
    @JvmField
    val dividerLambda: ComposableLambda = composableLambdaInstance(1241345226, false, ArchivedBoardsSlot(ArchivedBoardsSlot.DIALOG_ICON))

    /**
     * Goes into the text position of the AlertDialog in TabContent.
     */
    @JvmField
    val tabIndicatorLambda: ComposableLambda = composableLambdaInstance(1768739276, false, ArchivedBoardsSlot(ArchivedBoardsSlot.DIALOG_TEXT))

    /**
     * Lays out two equal-weight buttons in a row whose spacing follows the current medium spacing;
     * selected is passed to both buttons as their enabled flag.
     */
    @JvmStatic
    fun SelectableRow(
        onClick: () -> Unit,
        content: () -> Unit,
        selected: Boolean,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        // Every startRestartGroup must be matched by the endRestartGroup call at the end of the
        // function, or the slot table falls out of step.
        val composer = composer.startRestartGroup(1870340755)
        // Two bits per argument record whether it changed since the last composition.
        val i = changed or
                (if (composer.changedInstance(onClick)) 4 else 2) or
                (if (composer.changedInstance(content)) 32 else 16) or
                (if (composer.changed(selected)) 256 else 128) or
                (if (composer.changed(modifier)) 2048 else 1024)
        // 0x493 keeps bit 0 plus the low bit of each argument's pair (2, 16, 128, 1024), and 1170
        // is 2+16+128+1024. Work is therefore skipped only when every argument reads unchanged and
        // bit 0 is clear.
        if (composer.shouldExecute(i and 0x493 != 1170, i and 1)) {
            val rowPolicy = callComposable(composer) {
                rowMeasurePolicy(Arrangement.spacedBy(SpacingDefaults.currentSpacing(composer).medium.dp), Alignment.CenterVertically)
            }
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Creates the row node on first composition, reuses it afterwards.
            composer.startReusableNode()
            // inserting is true on the first composition of this position, so the node is built
            // once and reused on later passes.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The measure policy, locals, key hash and modifier are written in a fixed order on
            // every pass, and Updater only applies values that differ.
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is kept in a remembered slot, so it is applied only when the node is
            // new or the hash has moved.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Text is fully opaque when selected (alpha 1.0) and faded otherwise (alpha 0.15).
            val textColor = callComposable(composer) { MaterialTheme.colorScheme.onSurface }.copy(alpha = if (selected) 1.0f else 0.15f)
            val buttonHeight = ButtonDefaults.currentButtonStyle(composer).height.dp
            // Remembered so the label keeps its identity across passes while the captured
            // textColor is refreshed.
            val label = callComposable(composer) { rememberComposableLambda(-717823511, true, ArchivedBoardsLabel(false, textColor)) }
            val selectedBits = i and 0x380
            // The outlined button takes content as its click action and fills half the row through
            // weight 1.
            callComposable(composer) { with(RowScopeInstance) { OutlinedButton(content, Modifier.weight(1.0f).height(buttonHeight), selected, content = composableContent<RowScope>(label)) } }
            // The filled button takes onClick and the shared label lambda, at the same height as
            // its neighbour.
            callComposable(composer) { with(RowScopeInstance) { Button(onClick, Modifier.weight(1.0f).height(buttonHeight), selected, content = composableContent<RowScope>(buttonLabelLambda)) } }
            // Closes the row node opened by startReusableNode, after both buttons have been
            // emitted into it.
            composer.endNode()
        } else {
            // Keeps the previous output in place without running any of the body.
            composer.skipToGroupEnd()
        }
        // OR-ing in 1 sets bit 0, so on rerun the mask test can no longer equal its target and the
        // body runs.
        composer.endRestartGroup()?.updateScope { c, _ -> SelectableRow(onClick, content, selected, modifier, c, changed or 1) }
    }

    /**
     * Shows a TopAppBar whose navigation icon is a BACK slot that calls content when it is used.
     */
    @JvmStatic
    fun Header(content: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        val composer = composer.startRestartGroup(231644686)
        // 0x30 fixes the modifier's pair, so only content (4 when changed, 2 when not) and the
        // caller's bits decide.
        val i = (if (composer.changedInstance(content)) 4 else 2) or changed or 0x30
        var resolvedModifier = modifier
        // 0x13 against 18 skips only when content reads unchanged, bit 4 is set and bit 0 is
        // clear.
        if (composer.shouldExecute(i and 0x13 != 18, i and 1)) {
            val base = Modifier
            val navigationIcon = callComposable(composer) { rememberComposableLambda(1938356436, true, ArchivedBoardsSlot(ArchivedBoardsSlot.BACK, content)) }
            // Positional order is title, modifier, then navigation icon.
            callComposable(composer) { TopAppBar(slotContent(headerLambda), base, slotContent(navigationIcon)) }
            resolvedModifier = base
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope { c, _ -> Header(content, resolvedModifier, c, changed or 1) }
    }

    /**
     * Emits the full-screen Scaffold for archived boards and wires messages, navigation and back
     * handling to uiEvent.
     */
    @JvmStatic
    fun MessageScreen(
        state: ArchivedBoardsState,
        navigationState: BoardSource,
        messageFlow: Flow<StringResourceText>,
        uiEvent: (BoardsAction) -> Unit,
        handler: MainNavigationHandler?,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val composer = composer.startRestartGroup(-215443435)
        val i = changed or
                (if (composer.changedInstance(state)) 4 else 2) or
                (if (composer.changed(navigationState)) 32 else 16) or
                (if (composer.changedInstance(messageFlow)) 256 else 128) or
                (if (composer.changedInstance(uiEvent)) 2048 else 1024) or
                (if (composer.changedInstance(handler)) 16384 else 8192) or
                // 0x30000 fills the modifier's pair, so bit 16 of the 0x12493 mask always reads
                // unchanged and the modifier never forces work on its own.
                0x30000
        val resolvedModifier: Modifier
        if (composer.shouldExecute(i and 0x12493 != 74898, i and 1)) {
            val base = Modifier
            resolvedModifier = base
            // Collects messageFlow inside this group so it follows the screen's lifetime.
            callComposable(composer) { collectMessages(messageFlow) }
            val uiEventBits = i and 0x1c00
            // True when handler (0xe000 == 16384), navigationState (0x70 == 32) or uiEvent (2048)
            // reported a change.
            val effectChanged = (i and 0xe000 == 16384) || (i and 0x70 == 32) || uiEventBits == 2048
            // Remembered navigation effect, rebuilt when handler, navigation state or event handler change.
            var effect = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty means nothing has been stored in this slot yet. The remembered reads
            // here and at 178 are positional, so their order must stay fixed.
            if (effectChanged || effect === empty) {
                effect = SyncBoardsCoroutine(handler, navigationState, uiEvent, null)
                composer.updateRememberedValue(effect)
            }
            // Keyed on navigationState, so the coroutine is cancelled and started again only when
            // that value changes.
            callComposable(composer) { LaunchedEffect(navigationState) { (effect as SyncBoardsCoroutine).invoke(this, null) } }
            var onBack = composer.rememberedValue()
            // Rebuilt only when uiEvent changes, so BackHandler receives the same lambda across
            // ordinary recompositions.
            if (uiEventBits == 2048 || onBack === empty) {
                onBack = { uiEvent(CloseArchivedBoards) }
                composer.updateRememberedValue(onBack)
            }
            @Suppress("UNCHECKED_CAST") val back = onBack as () -> Unit
            // Intercepts system back and sends CloseArchivedBoards through uiEvent.
            callComposable(composer) { BackHandler(onBack = back) }
            // The top bar receives the same back lambda as BackHandler, so both routes send the
            // same action.
            val topBar = callComposable(composer) { rememberComposableLambda(515124945, true, ArchivedBoardsSlot(ArchivedBoardsSlot.TOP_BAR, back)) }
            val body = callComposable(composer) { rememberComposableLambda(2122944934, true, ArchivedBoardsBody(state, uiEvent)) }
            callComposable(composer) {
                // Fills the screen and pads by the display cutout insets before placing the top
                // bar and body.
                Scaffold(base.fillMaxSize().windowInsetsPadding(WindowInsets.displayCutout), slotContent(topBar), content = composableContent(body))
            }
        } else {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            MessageScreen(state, navigationState, messageFlow, uiEvent, handler, resolvedModifier, c, changed or 1)
        }
    }

    /**
     * Shows an AlertDialog in which onSelect drives the confirm slot and tabContent serves both as
     * the dismiss request and inside the dismiss slot.
     */
    @JvmStatic
    fun TabContent(
        index: Int,
        onSelect: () -> Unit,
        tabContent: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val composer = composer.startRestartGroup(311161599)
        val i = changed or
                (if (composer.changed(index)) 4 else 2) or
                (if (composer.changedInstance(onSelect)) 256 else 128) or
                (if (composer.changedInstance(tabContent)) 2048 else 1024) or
                // 0x6000 fixes the modifier's pair. Bit 4 of the 0x2493 mask is set by no argument
                // here, so skipping also needs it in the caller's changed value.
                0x6000
        val resolvedModifier: Modifier
        if (composer.shouldExecute(i and 0x2493 != 9362, i and 1)) {
            val base = Modifier
            resolvedModifier = base
            // Each slot lambda is remembered so the dialog keeps stable content identities between
            // passes.
            val confirm = callComposable(composer) { rememberComposableLambda(450254151, true, ArchivedBoardsSlot(ArchivedBoardsSlot.CONFIRM, onSelect)) }
            val dismiss = callComposable(composer) { rememberComposableLambda(977648201, true, ArchivedBoardsSlot(ArchivedBoardsSlot.DISMISS, tabContent)) }
            val title = callComposable(composer) { rememberComposableLambda(1505042251, true, ArchivedBoardsSlot(ArchivedBoardsSlot.DIALOG_TITLE)) }
            callComposable(composer) {
                // Positional order is dismiss request, confirm, modifier, dismiss, icon, title and
                // text.
                AlertDialog(
                    tabContent, slotContent(confirm), base, slotContent(dismiss),
                    slotContent(dividerLambda), slotContent(title), slotContent(tabIndicatorLambda),
                )
            }
        } else {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
        }
        composer.endRestartGroup()?.updateScope { c, _ -> TabContent(index, onSelect, tabContent, resolvedModifier, c, changed or 1) }
    }

    /**
     * Centers an archive icon and a text line in a column node that is created directly.
     */
    @JvmStatic
    fun EmptyState(modifier: Modifier, composer: Composer, changed: Int) {
        val composer = composer.startRestartGroup(-1589344233)
        val i = (if (composer.changed(modifier)) 4 else 2) or changed
        // Masking with 3 and comparing with 2 skips only when the modifier reads unchanged and bit
        // 0 is clear.
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            val horizontal = Alignment.CenterHorizontally
            // Arrangement.Center stacks the children in the vertical middle, and the alignment
            // centers each one horizontally.
            val columnPolicy = callComposable(composer) { columnMeasurePolicy(Arrangement.Center, horizontal) }
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Creates the column node on first composition, reuses it afterwards.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val icon = Icons.Filled.Archive
            val base = Modifier
            callComposable(composer) { Icon(icon, "", base.size(48.dp)) }
            val medium = SpacingDefaults.currentSpacing(composer).medium.dp
            // The top padding uses the current medium spacing, setting the text below the 48 dp
            // icon.
            callComposable(composer) { Text(stringResource(2131821279), base.padding(top = medium)) }
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        // Reruns with bit 0 set, which makes the mask test at 238 pass.
        composer.endRestartGroup()?.updateScope { c, _ -> EmptyState(modifier, c, changed or 1) }
    }
}

/** A composable lambda object as the slot content that Material's composables accept. */
private fun slotContent(lambda: ComposableLambda): @Composable () -> Unit = { lambda.invoke(currentComposer, 0) }
