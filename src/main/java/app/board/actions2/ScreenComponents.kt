package app.board.actions2

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import app.board.screen.BoardGridContent
import app.board.actions.SettingsLambda
import back.backHandler
import app.boards.state.ArchivedBoardsState
import buttons.ButtonLabels
import clicks.ClickableContent
import content.BoardContentLambda
import app.board.actions2.BoardUiLambda
import events.EventCallback
import flow.MessageFlow
import functions.EffectBlock
import functions.Provider
import functions.UiEventHandler
import graphics.colorWithAlpha
import app.sync.MainNavigationHandler
import icons.IconCache
import items.ItemCatalog
import lambdas.ComposableLambda
import lambdas.rememberComposableLambda
import layout.Arrangement
import layout.EmptyStateLambda
import layout.columnMeasurePolicy
import layout.fillMaxSize
import layout.rowMeasurePolicy
import layout.weight
import layout.windowInsetsPadding
import material.AlertDialog
import app.ui.callbacks.Button
import app.ui.callbacks.Icon
import material.OutlinedButton
import app.ui.callbacks.Scaffold
import app.ui.callbacks.Text
import material.TopAppBar
import material.colorScheme
import messages.collectMessages
import app.destinations.BoardSource
import node.UiNode
import nodekeys.setCompositeKeyHash
import resources.stringResource
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.launchedEffect
import runtime.updateNode
import shared.SharedComposables
import tabs.TabScope
import theme.Dimensions
import app.ui.theme.SpacingDefaults
import ui.Alignment
import ui.EmptyModifier
import ui.Modifier
import ui.materializeModifier
import vector.VectorImage

/**
 * Shared lambda instances are held in static fields so every composition passes the same object
 * and an identity check sees no change.
 */
object ScreenComponents {

    @JvmField
    val headerLambda = ComposableLambda(-1650014254, SharedComposables(29), false)

    @JvmField
    val emptyLambda = ComposableLambda(1032267890, ScreenContent(0), false)

    @JvmField
    val buttonLabelLambda = ComposableLambda(-587259673, ButtonLabels(23), false)

    @JvmField
    val secondaryLabelLambda = ComposableLambda(-652216762, ButtonLabels(24), false)

    @JvmField
    val dividerLambda = ComposableLambda(1241345226, ScreenContent(1), false)

    @JvmField
    val tabIndicatorLambda = ComposableLambda(1768739276, ScreenContent(2), false)

    @JvmStatic
    fun SelectableRow(
        onClick: Provider,
        content: Provider,
        selected: Boolean,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val composer = composer as ComposerImpl
        composer.startRestartGroup(1870340755)
        // Two bits per argument record whether it changed since the last composition.
        val i = changed or
                (if (composer.changedInstance(onClick)) 4 else 2) or
                (if (composer.changedInstance(content)) 32 else 16) or
                (if (composer.changed(selected)) 256 else 128) or
                (if (composer.changed(modifier)) 2048 else 1024)
        // Bit 0 and the masked change bits decide whether the body runs again or the previous
        // output is kept via skipToGroupEnd.
        if (composer.shouldExecute(i and 1, i and 0x493 != 1170)) {
            val start = Arrangement.Start
            val rowPolicy = rowMeasurePolicy(
                Arrangement.spacedBy(SpacingDefaults.current(composer).medium), Alignment.CenterVertically, composer, 48
            )
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = materializeModifier(composer, modifier)
            val factory = UiNode.Constructor
            // Creates the row node on first composition, reuses it afterwards.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Measure policy, locals, key hash and modifier are applied to the row before its
            // children are emitted into it.
            updateNode(UiNode.SetMeasurePolicy, composer, rowPolicy)
            updateNode(UiNode.SetCompositionLocalMap, composer, localMap)
            val setKeyHash = UiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one, so an unchanged pass does no write.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            updateNode(UiNode.SetModifier, composer, materialized)
            // Example: selected gives alpha 1.0 and full onSurface text; unselected gives alpha
            // 0.15, a faint label.
            val textColor = colorWithAlpha(if (selected) 1.0f else 0.15f, colorScheme(composer).onSurface)
            val base = EmptyModifier
            val buttonModifier = SizeKt.height(weight(base, 1.0f), Dimensions.current(composer).buttonHeight)
            val label = rememberComposableLambda(-717823511, ColoredLabel(0, textColor), composer)
            // Keeps the two change bits of selected, 128 or 256, in the same position for both
            // buttons.
            val selectedBits = i and 0x380
            // Shifting right by 3 moves the change bits of content, 16 or 32, down to 2 or 4, the
            // slot of the button's first argument.
            OutlinedButton(
                content, buttonModifier, selected, null, null, null, null, label, composer,
                (i shr 3 and 0xe) or 0x30000000 or selectedBits, 504
            )
            // The change bits of onClick already sit in the first slot, so they are masked in
            // place without shifting.
            Button(
                onClick, SizeKt.height(weight(base, 1.0f), Dimensions.current(composer).buttonHeight), selected,
                null, null, null, null, null, buttonLabelLambda, composer,
                (i and 0xe) or 0x30000000 or selectedBits, 504
            )
            // Closes the row node opened at startReusableNode; both buttons are its children.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        // The restart block captures the original arguments and flags, so a recomposition repeats
        // the call with the same inputs.
        composer.endRestartGroup()?.block = BoardGridContent(onClick, content, selected, modifier, changed)
    }

    @JvmStatic
    fun Header(content: Provider, modifier: EmptyModifier, composer: Composer, changed: Int) {
        val composer = composer as ComposerImpl
        composer.startRestartGroup(231644686)
        val i = (if (composer.changedInstance(content)) 4 else 2) or changed or 0x30
        var resolvedModifier = modifier
        if (composer.shouldExecute(i and 1, i and 0x13 != 18)) {
            val base = EmptyModifier
            TopAppBar(
                headerLambda, base, rememberComposableLambda(1938356436, ClickableContent(content, 3), composer),
                null, 0.0f, null, null, null, composer, 438, 248
            )
            // The supplied modifier is not applied; the restart block receives EmptyModifier after
            // the body ran.
            resolvedModifier = base
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.block = HeaderRestartLambda(content, resolvedModifier, changed, 0)
    }

    @JvmStatic
    fun MessageScreen(
        state: ArchivedBoardsState,
        navigationState: BoardSource,
        messageFlow: MessageFlow,
        uiEvent: UiEventHandler,
        handler: MainNavigationHandler?,
        modifier: EmptyModifier,
        composer: Composer,
        changed: Int,
    ) {
        val composer = composer as ComposerImpl
        composer.startRestartGroup(-215443435)
        val i = changed or
                (if (composer.changedInstance(state)) 4 else 2) or
                (if (composer.changed(navigationState)) 32 else 16) or
                (if (composer.changedInstance(messageFlow)) 256 else 128) or
                (if (composer.changedInstance(uiEvent)) 2048 else 1024) or
                (if (composer.changedInstance(handler)) 16384 else 8192) or
                0x30000
        val resolvedModifier: EmptyModifier
        if (composer.shouldExecute(i and 1, i and 0x12493 != 74898)) {
            val base = EmptyModifier
            resolvedModifier = base
            // Example: the messageFlow change flag 256 shifted right by 6 becomes 4, the slot of
            // the first argument.
            collectMessages(messageFlow, composer, i shr 6 and 0xe)
            val uiEventBits = i and 0x1c00
            // Rebuilt when handler, navigationState or uiEvent changed; any of these makes the
            // remembered effect stale.
            val effectChanged = (i and 0xe000 == 16384) || (i and 0x70 == 32) || uiEventBits == 2048
            // Remembered navigation effect, rebuilt when handler, navigation state or event handler change.
            var effect = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (effectChanged || effect === empty) {
                effect = NavigationEffect(handler, navigationState, uiEvent, null)
                composer.updateRememberedValue(effect)
            }
            // navigationState is passed along with the effect block, so a new navigation state
            // reaches the effect call.
            launchedEffect(effect as EffectBlock, composer, navigationState)
            var onBack = composer.rememberedValue()
            // The back callback is kept between compositions and replaced only when uiEvent
            // changes, so backHandler keeps the same instance otherwise.
            if (uiEventBits == 2048 || onBack === empty) {
                onBack = EventCallback(uiEvent, 11)
                composer.updateRememberedValue(onBack)
            }
            backHandler(onBack as Provider, composer, 6)
            Scaffold(
                windowInsetsPadding(fillMaxSize(base)),
                rememberComposableLambda(515124945, SettingsLambda(uiEvent, 5), composer),
                null,
                null,
                null,
                0,
                0L,
                0L,
                null,
                rememberComposableLambda(2122944934, BoardContentLambda(3, state, uiEvent), composer),
                composer,
                805306416,
                508,
            )
        } else {
            composer.skipToGroupEnd()
            // On a skipped pass the incoming modifier is passed on unchanged to the restart block.
            resolvedModifier = modifier
        }
        composer.endRestartGroup()?.block = BoardUiLambda(
            state, navigationState, messageFlow, uiEvent, handler, resolvedModifier, changed, 3
        )
    }

    @JvmStatic
    fun TabContent(
        index: Int,
        onSelect: Provider,
        tabContent: Provider,
        modifier: EmptyModifier,
        composer: Composer,
        changed: Int,
    ) {
        val composer = composer as ComposerImpl
        composer.startRestartGroup(311161599)
        val i = changed or
                (if (composer.changed(index)) 4 else 2) or
                (if (composer.changedInstance(onSelect)) 256 else 128) or
                (if (composer.changedInstance(tabContent)) 2048 else 1024) or
                0x6000
        val resolvedModifier: EmptyModifier
        if (composer.shouldExecute(i and 1, i and 0x2493 != 9362)) {
            val base = EmptyModifier
            resolvedModifier = base
            // Shifting right by 9 moves the tabContent change bits, 1024 or 2048, down to 2 or 4
            // for the dialog's first argument.
            AlertDialog(
                tabContent,
                rememberComposableLambda(450254151, ClickableContent(onSelect, 4), composer),
                base,
                rememberComposableLambda(977648201, ClickableContent(tabContent, 5), composer),
                dividerLambda,
                rememberComposableLambda(1505042251, IndexedTitle(index), composer),
                tabIndicatorLambda,
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composer,
                (i shr 9 and 0xe) or 0x1b6db0,
                16256,
            )
        } else {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
        }
        composer.endRestartGroup()?.block = TabScope(index, onSelect, tabContent, resolvedModifier, changed)
    }

    @JvmStatic
    fun EmptyState(modifier: Modifier, composer: Composer, changed: Int) {
        val composer = composer as ComposerImpl
        composer.startRestartGroup(-1589344233)
        val i = (if (composer.changed(modifier)) 4 else 2) or changed
        // The body runs again unless modifier reports unchanged and bit 0 is clear.
        if (composer.shouldExecute(i and 1, i and 3 != 2)) {
            val horizontal = Alignment.CenterHorizontally
            val columnPolicy = columnMeasurePolicy(Arrangement.Center, horizontal, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = materializeModifier(composer, modifier)
            val factory = UiNode.Constructor
            // Creates the column node on first composition, reuses it afterwards.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Node properties are set in the same order as in SelectableRow before the icon and
            // text are emitted.
            updateNode(UiNode.SetMeasurePolicy, composer, columnPolicy)
            updateNode(UiNode.SetCompositionLocalMap, composer, localMap)
            val setKeyHash = UiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            updateNode(UiNode.SetModifier, composer, materialized)
            val items = ItemCatalog.items
            // IconCache.emptyIcon must hold a VectorImage; any other value fails this cast.
            val icon = IconCache.emptyIcon.value as VectorImage
            val base = EmptyModifier
            Icon(icon, "", SizeKt.size(base, 48.0f), 0L, composer, 432, 8)
            Text(
                stringResource(composer, 2131821279),
                PaddingKt.padding(base, 0.0f, SpacingDefaults.current(composer).medium, 0.0f, 0.0f, 13),
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                262140,
            )
            // Closes the column node, ending the icon and text children.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.block = EmptyStateLambda(modifier, changed, 2)
    }
}
