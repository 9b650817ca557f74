/*
 * Lays out the board form body inside the scaffold padding: a scrolling column with name, board
 * and amount sections, a spacer, an error banner only while the status is FormError, and a row
 * with an optional outlined button and a main button. The three-argument invoke casts its
 * arguments and hands them to the private invoke. That method emits each layout node by hand: it
 * starts a reusable node, creates it on first composition or reuses it, sets the measure policy,
 * composition locals, key hash and modifier, then closes it with endNode. The buttons run
 * remembered BoardActionCallback objects, which read titleState, boardState and scoreState only at
 * click time.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.board

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.callComposable
import app.compose.composableContent
import app.habit.ui.labeledTextField
import app.habit.ui.restoreButton
import app.habit.ui.selectorCard
import boardsections.BoardFormSections
import boardstate.FormError
import boardstate.FormReady
import nfc.link.LinkNfcCardState
import com.evrivia.domain.models.Board
import java.util.Locale

/**
 * Holds the states BoardScreen remembers. BoardScreen passes its picker-dialog flag as errorState,
 * its isValid result as isReadOnly and its isEditing state as isSaving. The section lambdas write
 * typed text and the dialog flag straight into these states, so edits reach BoardScreen without
 * extra callbacks.
 */
class BoardScaffoldContent(
    val screenState: LinkNfcCardState,
    val titleState: MutableState<Any?>,
    val boardState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val onEvent: (Any?) -> Unit,
    val scoreState: MutableState<Any?>,
    val isReadOnly: Boolean,
    val isSaving: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Entry point for the composable lambda wrapper: p1 must be PaddingValues, p2 the Composer and
     * p3 the Int change flags, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val innerPadding = p1 as PaddingValues
        invoke(innerPadding, p2 as Composer, p3 as Int)
        return Unit
    }

    private fun invoke(
        innerPadding: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // Bits under mask 6 describe innerPadding. When the caller left them 0, the composer is
        // asked directly and 4 (changed) or 2 (same) is stored; for example, changed = 0 with new
        // padding becomes 4.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(innerPadding)) 4 else 2
        }
        // The masked value equals 18 only when bits 2 and 16 are set and bit 1 is clear. For
        // example, changed = 18 gives false, so shouldExecute may skip, while changed = 4 or
        // changed = 19 gives true.
        val composerImpl = composer
        // The whole form is skipped when shouldExecute returns false.
        if (!composerImpl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            composerImpl.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        // The column fills the screen inside the scaffold's padding and scrolls vertically. The
        // scroll state is remembered, so the position survives recomposition.
        val scrollModifier = Modifier.fillMaxSize().padding(innerPadding).verticalScroll(
            callComposable(composerImpl) { rememberScrollState() },
            true,
        )
        // The same 20 dp serves as the horizontal padding and as the gap between column children.
        val modularSwipe = 20.0f
        val paddedModifier = scrollModifier.padding(horizontal = modularSwipe.dp, vertical = 24.dp)
        val columnPolicy = callComposable(composerImpl) { columnMeasurePolicy(Arrangement.spacedBy(modularSwipe.dp), Alignment.Start) }
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val columnModifier = composerImpl.materialize(paddedModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        // On first composition (inserting) a new layout node is created; later compositions reuse
        // the node at this position. The banner row and the button row below repeat this pattern.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(localMap, setLocalMap)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written to the node only when inserting or when it differs from the
        // remembered copy, which is then kept for the next comparison.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
        // Section titles are uppercased with Locale.ROOT, so the result does not depend on the
        // device language.
        val nameLabel = callComposable(composerImpl) { stringResource(2131821064) }
        val locale = Locale.ROOT
        val nameTitle = nameLabel.uppercase(locale)
        BoardFormSections.labeledSection(
            nameTitle,
            nameField(titleState),
            composerImpl,
            48,
        )
        // The board title uses the plural resource with quantity 1.
        val boardTitle = callComposable(composerImpl) { pluralStringResource(2131689472, 1) }.uppercase(locale)
        BoardFormSections.labeledSection(
            boardTitle,
            boardField(boardState, errorState, onEvent),
            composerImpl,
            48,
        )
        val amountTitle = callComposable(composerImpl) { stringResource(2131821074) }.uppercase(locale)
        BoardFormSections.labeledSection(
            amountTitle,
            amountField(scoreState, boardState),
            composerImpl,
            48,
        )
        callComposable(composerImpl) { Spacer(with(ColumnScopeInstance) { modifier.weight(1f) }) }
        val status = screenState.status
        val isError = status is FormError
        // isError is also reused below to enable both buttons for a valid form.
        if (isError) {
            // The banner and no-banner branches open replace groups with different keys. This lets
            // the composer drop the banner's slots and node when the status leaves FormError.
            composerImpl.startReplaceGroup(-921618212)
            // Error banner with an icon and the status message.
            val centerVertically = Alignment.CenterVertically
            val fillWidth = modifier.fillMaxWidth(1.0f)
            val colorScheme = callComposable(composerImpl) { MaterialTheme.colorScheme }
            val bannerBackground = colorScheme.errorContainer
            val smallSpacing = 8f
            val bannerModifier = fillWidth.background(bannerBackground, RoundedCornerShape(smallSpacing.dp)).padding(12.dp)
            val rowPolicy = callComposable(composerImpl) { rowMeasurePolicy(Arrangement.Start, centerVertically) }
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowModifier = composerImpl.materialize(bannerModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(rowLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                composerImpl.updateRememberedValue(rowKeyHash); composerImpl.apply(rowKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(rowModifier, setModifier)
            val errorIcon = Icons.Filled.ErrorOutline
            val iconTint = colorScheme.error
            callComposable(composerImpl) {
                Icon(
                    errorIcon,
                    null,
                    modifier.size(18.dp),
                    iconTint,
                )
            }
            callComposable(composerImpl) { Spacer(modifier.width(smallSpacing.dp)) }
            // This cast cannot fail, because isError already checked the type.
            val message = (status as FormError).message
            val textStyle = callComposable(composerImpl) { MaterialTheme.typography.bodyMedium }
            callComposable(composerImpl) {
                Text(
                    message,
                    color = colorScheme.onErrorContainer,
                    style = textStyle,
                )
            }
            // This closes the banner row. The endReplaceGroup after the if closes the group opened
            // by either branch.
            composerImpl.endNode()
        } else {
            composerImpl.startReplaceGroup(-931133166)
        }
        composerImpl.endReplaceGroup()
        // The buttons sit 8 dp apart in a full-width row. Each has weight 1, so two buttons split
        // the width equally and a lone main button fills it.
        val buttonSpacing = Arrangement.spacedBy(8.dp)
        val buttonRowWidth = modifier.fillMaxWidth(1.0f)
        val buttonRowPolicy = callComposable(composerImpl) { rowMeasurePolicy(buttonSpacing, Alignment.Top) }
        val buttonRowKeyHash = composerImpl.compoundKeyHash
        val buttonRowLocalMap = composerImpl.currentCompositionLocalMap
        val buttonRowModifier = composerImpl.materialize(buttonRowWidth)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(buttonRowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(buttonRowLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != buttonRowKeyHash) {
            composerImpl.updateRememberedValue(buttonRowKeyHash); composerImpl.apply(buttonRowKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(buttonRowModifier, setModifier)
        // isSaving holds BoardScreen's isEditing state, which is true when an existing item is
        // loaded, so the outlined button appears only while editing.
        val showEditButton = isSaving.value as Boolean
        val empty = Composer.Empty
        if (showEditButton) {
            // The enabled flag groups as isReadOnly && ((archived == false && FormReady) ||
            // isError). A valid form with an archived board under FormReady gives false; the same
            // form under FormError gives true.
            composerImpl.startReplaceGroup(1158183216)
            // Enabled for a valid form with an unarchived board while ready, or for a valid form
            // to retry after an error.
            val enabled = isReadOnly && ((boardState.value as Board?)?.archived == false && status is FormReady ||
                isError)
            // RoundedCornerShape(50) rounds each corner by 50 percent, giving a pill shape.
            val buttonShape = RoundedCornerShape(50)
            val primary = callComposable(composerImpl) { MaterialTheme.colorScheme.primary }
            val unspecified = Color.Unspecified
            // Only the content color changes, to the theme's primary; Color.Unspecified keeps the
            // default container and disabled colors.
            val colors = callComposable(composerImpl) { ButtonDefaults.outlinedButtonColors() }.copy(unspecified, primary, unspecified, unspecified)
            val buttonModifier = with(RowScopeInstance) { modifier.weight(1.0f) }
            // Boolean or does not short-circuit, so every changed call runs each time and the
            // composer reads the same slots in the same order. The callback is rebuilt when any of
            // its four inputs changes or when nothing is remembered yet.
            val onClickChanged = composerImpl.changed(onEvent) or composerImpl.changed(titleState) or
                composerImpl.changed(boardState) or composerImpl.changed(scoreState)
            var onClick = composerImpl.rememberedValue()
            if (onClickChanged || onClick === empty) {
                // Kind 0 makes the callback submit SubmitEditedItem.
                onClick = BoardActionCallback(onEvent, titleState, boardState, scoreState, 0)
                composerImpl.updateRememberedValue(onClick)
            }
            callComposable(composerImpl) {
                OutlinedButton(
                    onClick as () -> Unit,
                    buttonModifier,
                    enabled,
                    buttonShape,
                    colors,
                    content = composableContent(PreviewLambda1),
                )
            }
        } else {
            // No edit button: an empty group with its own key keeps the slot structure distinct
            // from the branch above.
            composerImpl.startReplaceGroup(1147316662)
        }
        composerImpl.endReplaceGroup()
        // Here isReadOnly carries BoardScreen's isValid flag, false without a board or a positive
        // amount, so the button stays disabled then. An error enables a valid form to retry.
        val enabled = isReadOnly && ((boardState.value as Board?)?.archived == false && status is FormReady ||
            isError)
        val buttonShape = RoundedCornerShape(50)
        val buttonModifier = with(RowScopeInstance) { modifier.weight(1.0f) }
        val onClickChanged = composerImpl.changed(onEvent) or composerImpl.changed(titleState) or
            composerImpl.changed(boardState) or composerImpl.changed(scoreState)
        // Kind 1 makes the callback submit SubmitItem. The states are read on click, not here, so
        // the remembered callback stays current while the user types.
        var onClick = composerImpl.rememberedValue()
        if (onClickChanged || onClick === empty) {
            onClick = BoardActionCallback(onEvent, titleState, boardState, scoreState, 1)
            composerImpl.updateRememberedValue(onClick)
        }
        callComposable(composerImpl) {
            Button(
                onClick as () -> Unit,
                buttonModifier,
                enabled,
                buttonShape,
                content = composableContent(PreviewLambda2),
            )
        }
        // The first endNode closes the button row and the second closes the form column.
        composerImpl.endNode()
        composerImpl.endNode()
    }

    /** The card's name. */
    private fun nameField(titleState: MutableState<Any?>): @Composable () -> Unit = {
        OutlinedTextField(titleState.value as String, { titleState.value = it }, Modifier.fillMaxWidth(), singleLine = true)
    }

    /** The card's board: the picker opens on a tap; an archived board offers its restore. */
    private fun boardField(boardState: MutableState<Any?>, showPicker: MutableState<Any?>, onEvent: (Any?) -> Unit): @Composable () -> Unit = {
        val board = boardState.value as Board?
        selectorCard(board) { showPicker.value = true }
        if (board != null && board.archived) restoreButton(board.name, BoardAction(onEvent, board, 0) as () -> Unit)
    }

    /** The amount each tap of the card logs, in the board's unit. */
    private fun amountField(scoreState: MutableState<Any?>, boardState: MutableState<Any?>): @Composable () -> Unit = {
        labeledTextField(scoreState.value as String, (boardState.value as Board?)?.unit) { scoreState.value = it }
    }
}
