/*
 * Composable UI pieces written straight against the Composer: a glowing icon button, an update
 * dialog, a shimmering placeholder card and an add button in a constraint layout. Each function
 * opens a restart group and builds dirty bits from changed plus its own argument comparisons. It
 * runs its body only when shouldExecute allows, otherwise skips to the group end, and then passes
 * its arguments to a restart object through updateScope. The lambdas created at file level supply
 * fixed dialog, icon and card content under stable keys.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.effects

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.valentinilk.shimmer.shimmer
import app.compose.callComposable
import app.compose.composableContent
import app.compose.lambdas.EmptyAction
import app.compose.lambdas.LambdaPrimary
import app.compose.lambdas.LambdaSecondary
import app.compose.lambdas.RestartLambda
import app.ui.helpers.ThemeHelpers
import app.ui.theme.SpacingDefaults
import app.ui.helpers.itemMetrics

/**
 * Created once at file load with a fixed key and tracked set to false, so every composition reuses
 * these instances.
 */
val glowLambda = composableLambdaInstance(557793405, false, LambdaSecondary(5))

val updateLambda = composableLambdaInstance(316365518, false, LambdaSecondary(6))

val shimmerLambda = composableLambdaInstance(-80363830, false, LambdaPrimary(7))

val dismissLambda = composableLambdaInstance(-1890267415, false, LambdaPrimary(8))

val addLambda = composableLambdaInstance(594796296, false, LambdaPrimary(9))

val shimmerIconLambda = composableLambdaInstance(-1487873547, false, LambdaSecondary(7))

val menuLambda = composableLambdaInstance(1199514806, false, LambdaPrimary(10))

fun drawGlow(changed: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) {
    val composerImpl = composer.startRestartGroup(1313944982)
    // Bits 2/4 report the first argument as same/changed and 16/32 the second; with both unchanged
    // and changed = 0, dirty is 18 and 18 and 0x13 equals 18, so the body may be skipped, but a
    // new onClick gives 20, then 16, and the body runs.
    val dirty = (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed or (if (composerImpl.changed(modifier)) 32 else 16)
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val glowColor = callComposable(composerImpl) { MaterialTheme.colorScheme.primary }.value.toLong()
        // Alpha runs from 0 to 1 over 3000 ms with linear easing and restarts, which drives the
        // ring progress in DrawBehindAction.
        val glowAlpha = callComposable(composerImpl) { rememberInfiniteTransition("glow").animateFloat(
            0.0f,
            1.0f,
            infiniteRepeatable(tween(3000, easing = LinearEasing), RepeatMode.Restart),
            "glow alpha",
        ) }
        // The animated State object stays the same from frame to frame, so the draw action is
        // rebuilt only when the color or that State instance changes, and it reads the current
        // value when it draws.
        val invalid = composerImpl.changed(glowAlpha) or composerImpl.changed(glowColor)
        var drawAction = composerImpl.rememberedValue()
        if (invalid || drawAction === Composer.Empty) {
            drawAction = DrawBehindAction(glowColor, glowAlpha, 0)
            composerImpl.updateRememberedValue(drawAction)
        }
        @Suppress("UNCHECKED_CAST")
        callComposable(composerImpl) { IconButton(
            onClick,
            modifier.drawBehind(drawAction as DrawScope.() -> Unit),
            content = { menuLambda(currentComposer, 0) },
        ) }
    } else {
        composerImpl.skipToGroupEnd()
    }
    // Registered only when endRestartGroup returns a scope, handing onClick, modifier and changed
    // to the restarter.
    composerImpl.endRestartGroup()?.updateScope(ComponentRestarter(onClick, modifier, changed, 2))
}

fun UpdateDialog(onUpdate: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(2040755125)
    // Here bits 4/2 track onUpdate and 32/16 track onDismiss, and the same 0x13 versus 18 test
    // decides whether the dialog can be skipped.
    val dirty = changed or (if (composerImpl.changedInstance(onUpdate)) 4 else 2) or (if (composerImpl.changedInstance(onDismiss)) 32 else 16)
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        callComposable(composerImpl) { AlertDialog(
            onDismiss,
            { DialogButtonContent(onUpdate, 0)(currentComposer, 0) },
            dismissButton = { DialogButtonContent(onDismiss, 1)(currentComposer, 0) },
            icon = { shimmerLambda(currentComposer, 0) },
            title = { dismissLambda(currentComposer, 0) },
            text = { addLambda(currentComposer, 0) },
        ) }
    } else {
        composerImpl.skipToGroupEnd()
    }
    composerImpl.endRestartGroup()?.updateScope(RestartLambda(onUpdate, changed, 1, onDismiss))
}

fun ShimmerButton(changed: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) {
    var clickAction = onClick
    val composerImpl = composer.startRestartGroup(1477768074)
    // 0x30 always marks the second slot, so only modifier and changed decide skipping; with
    // modifier unchanged dirty is 0x32, masked to 18, and the body may be skipped.
    val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed or 0x30
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // With no keys, the EmptyAction is created on first composition and the same instance is
        // returned afterwards.
        var cachedAction = composerImpl.rememberedValue()
        if (cachedAction === Composer.Empty) {
            cachedAction = EmptyAction(3)
            composerImpl.updateRememberedValue(cachedAction)
        }
        @Suppress("UNCHECKED_CAST")
        val placeholderAction = cachedAction as () -> Unit
        val metrics = ThemeHelpers.itemMetrics(composerImpl)
        val shimmerModifier = callComposable(composerImpl) { modifier.shimmer() }
        // Placeholder height: seven items with six gaps between them plus padding.
        val itemsHeight = metrics.itemHeight * 7
        callComposable(composerImpl) { Card(
            placeholderAction,
            shimmerModifier.height(
                metrics.itemSpacing * 6 + itemsHeight + SpacingDefaults.currentSpacing(composerImpl).medium.dp
            ),
            false,
            content = composableContent(shimmerIconLambda),
        ) }
        clickAction = placeholderAction
    } else {
        composerImpl.skipToGroupEnd()
    }
    composerImpl.endRestartGroup()?.updateScope(ComponentRestarter(modifier, clickAction, changed))
}

fun AddItemButton(changed: Int, onAddClick: () -> Unit, composer: Composer, modifier: Modifier) {
    val composerImpl = composer.startRestartGroup(-703251527)
    val dirty = (if (composerImpl.changedInstance(onAddClick)) 4 else 2) or changed or (if (composerImpl.changed(modifier)) 32 else 16)
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // Medium spacing is read once per composition and handed to AddItemContent as its padding.
        val padding = SpacingDefaults.currentSpacing(composerImpl).medium.dp
        // The library's constraint layout (its measurer, scope, constraint set and measure policy),
        // with the add button as its content.
        callComposable(composerImpl) { ConstraintLayout(modifier) { AddItemContent(onAddClick, padding) } }
    } else {
        composerImpl.skipToGroupEnd()
    }
    composerImpl.endRestartGroup()?.updateScope(ComponentRestarter(onAddClick, modifier, changed, 1))
}
