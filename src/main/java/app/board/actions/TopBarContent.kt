/*
 * Emits a top app bar slot as a Function3 whose first argument is unused, whose second is the
 * Composer and whose third is an Int of flags. One row holds two TextButtons, and the other holds
 * up to two IconButtons whose handlers wrap onNavigate in BoardCallback. Each row is emitted as a
 * layout node by hand, between startReusableNode and endNode. Every branch sits in a replace group
 * that must be closed in order. When shouldExecute is false, only skipToGroupEnd runs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.board.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.compose.callComposable
import theme.Dimensions

/**
 * Content of a TopAppBar slot; [showBack] switches between its two
 * layouts.
 */
@Suppress("UNCHECKED_CAST")
class TopBarContent(
    @JvmField val showBack: Boolean,
    @JvmField val title: Function0<Unit>,
    @JvmField val subtitle: Function0<Unit>,
    @JvmField val showNavigation: Boolean,
    @JvmField val onNavigate: Function1<*, *>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(args: Any?, second: Any?, third: Any?): Any? {
        val flags = third as Int
        // changed is false only when bits 0 and 4 of flags equal 0x10. Flags 16 gives false, while
        // 0 or 17 give true.
        val changed = (flags and 0x11) != 16
        val composer = second as Composer
        if (composer.shouldExecute(changed, flags and 1)) {
            val centerVertically = Alignment.CenterVertically
            val modifier = Modifier
            val selecting = showBack
            // Each of the two blocks opens exactly one replace group and closes it after its if.
            // Key 216498903 marks the empty side, so the groups stay balanced whichever way
            // showBack goes.
            if (selecting) {
                composer.startReplaceGroup(234460148)
                val paddedModifier = modifier.padding(end = Dimensions.current(composer).spacing)
                val row = callComposable(composer) { rowMeasurePolicy(Arrangement.Start, centerVertically) }
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(paddedModifier)
                val factory = ComposeUiNode.Constructor
                // startReusableNode is matched by endNode after the children. A node is created
                // only while inserting, and otherwise useNode reuses the existing one.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(row, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is stored and applied only on insert or when it differs
                // from the remembered value.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // title and subtitle act as the TextButton click handlers, and the visible content
                // comes from BoardComposables. The row is padded at its end and the second button
                // at its start by the theme spacing.
                callComposable(composer) { TextButton(title, content = BoardComposables.selectionStartContent) }
                val labelModifier = modifier.padding(start = Dimensions.current(composer).spacing)
                callComposable(composer) { TextButton(subtitle, labelModifier, content = BoardComposables.selectionEndContent) }
                composer.endNode()
            } else {
                composer.startReplaceGroup(216498903)
            }
            composer.endReplaceGroup()
            if (!selecting) {
                composer.startReplaceGroup(235164809)
                val row = callComposable(composer) { rowMeasurePolicy(Arrangement.Start, centerVertically) }
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(row, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val empty = Composer.Empty
                // This remembered callback lives inside its own replace group, so its slot exists
                // only while showNavigation is true.
                if (showNavigation) {
                    composer.startReplaceGroup(-2085950443)
                    val callbackChanged = composer.changed(onNavigate)
                    var onClick = composer.rememberedValue()
                    // The BoardCallback is rebuilt only when onNavigate changed or nothing was
                    // remembered yet (Composer.Empty). Otherwise IconButton gets the remembered
                    // instance.
                    if (callbackChanged || onClick === empty) {
                        onClick = BoardCallback(onNavigate, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    callComposable(composer) { IconButton(onClick as Function0<Unit>, content = BoardComposables.optionalActionContent) }
                } else {
                    composer.startReplaceGroup(-2104715487)
                }
                composer.endReplaceGroup()
                val callbackChanged = composer.changed(onNavigate)
                var onClick = composer.rememberedValue()
                if (callbackChanged || onClick === empty) {
                    // This trailing button always appears and uses BoardCallback(onNavigate, 1),
                    // while the optional button uses 0.
                    onClick = BoardCallback(onNavigate, 1)
                    composer.updateRememberedValue(onClick)
                }
                callComposable(composer) { IconButton(onClick as Function0<Unit>, content = BoardComposables.actionContent) }
                composer.endNode()
            } else {
                composer.startReplaceGroup(216498903)
            }
            composer.endReplaceGroup()
        } else {
            // Skipping reads no field and leaves the previously emitted content in place.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
