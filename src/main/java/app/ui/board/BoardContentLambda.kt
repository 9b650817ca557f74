/*
 * Emits one Compose row node whose children depend on which constructor built the object. The
 * BoardCard constructor sets kind 0, which renders a "+amount" label and optional unit text. The
 * ComposableLambda constructor sets kind 1, which passes RowScopeInstance to the stored lambda. In
 * either kind, invoke opens the node with startReusableNode and creates or reuses it depending on
 * `inserting`. It then applies measure policy, composition locals, key hash and modifier through
 * Updater, adds children and calls endNode. When shouldExecute returns false it calls
 * skipToGroupEnd instead.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.board

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.callComposable
import app.event.UiNfcCard as BoardCard

/**
 * Board card content.
 *
 * kind=0: a row with the card's "+amount" label and, if set, the board's unit, tinted with [size] as alpha.
 * kind=1: a row spaced by [size] that hosts the composable lambda in [content].
 */
class BoardContentLambda private constructor(
    val kind: Int,
    val content: Any,
    val size: Float,
) : Function2<Composer, Int, Unit> {

    /**
     * The private constructor pairs kind 1 only with a ComposableLambda and kind 0 only with a
     * BoardCard, and the casts in invoke rely on this. Any kind other than 0 takes the lambda
     * branch.
     */
    constructor(size: Float, content: ComposableLambda) : this(1, content, size)

    constructor(content: BoardCard, size: Float) : this(0, content, size)

    override fun invoke(composer: Composer, changed: Int) {
        val modifier = Modifier
        when (kind) {
            0 -> {
                val composerImpl = composer
                // The first argument is true unless the low two bits of changed equal 2. For
                // example, changed = 2 gives false with bit 0 clear, letting the composer skip the
                // whole row.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val paddedModifier = modifier.padding(horizontal = 10.dp, vertical = 5.dp)
                    val verticalAlignment = Alignment.CenterVertically
                    val measurePolicy = callComposable(composerImpl) { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composerImpl.materialize(paddedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is written only for a new node or when it differs from the
                    // remembered value, so recompositions with the same key do no extra work.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)
                    val card = content as BoardCard
                    // For example, an amount of 3.0 gives "+3" and 2.5 gives "+2.5". Label and
                    // unit share onSecondaryContainer with `size` as alpha.
                    val textRun2 = card.amount
                    // Whole amounts are shown without a fraction
                    val countLabel = if (textRun2.mod(1f) == 0f) "+${textRun2.toInt()}" else "+$textRun2"
                    val typography = callComposable(composerImpl) { MaterialTheme.typography }
                    val countStyle = typography.labelMedium
                    val fontWeight = FontWeight.SemiBold
                    val colorScheme = callComposable(composerImpl) { MaterialTheme.colorScheme }
                    callComposable(composerImpl) { Text(
                        countLabel, color = colorScheme.onSecondaryContainer.copy(alpha = size), fontWeight = fontWeight, style = countStyle,
                    ) }
                    val board = card.board
                    // A blank unit adds neither the 4.dp spacer nor the unit text.
                    if (board.unit.isNotBlank()) {
                        // Each branch opens a replace group with its own key, and endReplaceGroup
                        // closes whichever one was opened. Switching between blank and non-blank
                        // units therefore replaces the group's contents rather than misreading the
                        // slots kept from the other branch.
                        composerImpl.startReplaceGroup(1022186678)
                        callComposable(composerImpl) { Spacer(modifier.width(4.dp)) }
                        val unit = board.unit
                        val unitStyle = typography.labelSmall
                        callComposable(composerImpl) { Text(
                            unit, color = colorScheme.onSecondaryContainer.copy(alpha = size), style = unitStyle,
                        ) }
                    } else {
                        composerImpl.startReplaceGroup(1013931006)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val composerImpl = composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The row is at least ButtonDefaults.MinWidth by MinHeight, and its children
                    // are spaced `size` dp apart and centred horizontally.
                    val sizedModifier = modifier.defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight)
                    val measurePolicy = callComposable(composerImpl) {
                        rowMeasurePolicy(Arrangement.spacedBy(size.dp, Alignment.CenterHorizontally), Alignment.CenterVertically)
                    }
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composerImpl.materialize(sizedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)
                    val innerContent = content as ComposableLambda
                    // 6 sets bits 1 and 2, the flag slot of the first argument, RowScopeInstance.
                    innerContent.invoke(RowScopeInstance, composerImpl, 6)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
