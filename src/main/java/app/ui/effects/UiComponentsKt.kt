package app.ui.effects

import B0.Q_2
import R0.N_2
import R0.l0_2
import U0.p0_2
import Vb.k
import app.compose.lambdas.EmptyAction
import app.compose.lambdas.LambdaPrimary
import app.compose.lambdas.LambdaSecondary
import app.compose.lambdas.RestartLambda
import app.ui.helpers.ThemeHelpers
import app.ui.theme.SpacingDefaults
import app.ui.callbacks.i4_2
import app.ui.callbacks.x0_2
import app.ui.callbacks.y0_2
import i0.V_2
import i0.a0
import i0.i0_2
import i0.m_2
import i0.n_2
import i0.s_2
import t.C_2
import t.Y
import u0.r_2

val glowLambda = q0.c_2(557793405, LambdaSecondary(5), false)

val updateLambda = q0.c_2(316365518, LambdaSecondary(6), false)

val shimmerLambda = q0.c_2(-80363830, LambdaPrimary(7), false)

val dismissLambda = q0.c_2(-1890267415, LambdaPrimary(8), false)

val addLambda = q0.c_2(594796296, LambdaPrimary(9), false)

val shimmerIconLambda = q0.c_2(-1487873547, LambdaSecondary(7), false)

val menuLambda = q0.c_2(1199514806, LambdaPrimary(10), false)

/**
 * Draws a pulsing glow behind the clickable content. The draw block is rebuilt only when the glow
 * color or alpha changes.
 */
fun drawGlow(changed: Int, onClick: Vb.a_2, composer: n_2, modifier: r_2) {
    val composerImpl = composer as s_2
    composerImpl.b0(1313944982)
    // Worked example: if both arguments report unchanged (2 and 16), dirty is 18 and 18 & 0x13
    // equals 18, so the body is skipped. A changed onClick gives 4 | 16 = 20, and 20 & 0x13 is 16,
    // so the body runs.
    val dirty = (if (composerImpl.i(onClick)) 4 else 2) or changed or (if (composerImpl.g(modifier)) 32 else 16)
    if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
        val glowColor = (composerImpl.k(y0_2.a) as x0_2).a
        // Alpha runs from 0.0 to 1.0 over 3000 and repeats in Y.Restart mode, so each cycle jumps
        // back to 0.0 rather than reversing.
        val glowAlpha = t.e.g(
            t.e.o("glow", composerImpl, 0),
            0.0f,
            1.0f,
            t.e.n(t.e.r(3000, 2, C_2.c), Y.Restart, 4),
            "glow alpha",
            composerImpl,
            29112,
            0
        )
        // The cached draw block is kept unless glowAlpha or glowColor differs. It is also created
        // when the slot still holds m_2.a.
        val invalid = composerImpl.g(glowAlpha) or composerImpl.f(glowColor)
        var drawAction = composerImpl.M()
        if (invalid || drawAction === m_2.a) {
            drawAction = DrawBehindAction(glowColor, glowAlpha, 0)
            composerImpl.k0(drawAction)
        }
        // The 0xe mask forwards only onClick's change bits in the first-parameter position.
        i4_2.e(
            onClick,
            androidx.compose.ui.draw.a_2.a(modifier, drawAction as k),
            false,
            null,
            null,
            menuLambda,
            composerImpl,
            (dirty and 0xe) or 0x180000,
            60
        )
    } else {
        composerImpl.S()
    }
    // The restart block captures the original arguments and changed, so a later re-run sees the
    // same inputs.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ComponentRestarter(onClick, modifier, changed, 2)
    }
}

fun UpdateDialog(onUpdate: Vb.a_2, onDismiss: Vb.a_2, composer: n_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.b0(2040755125)
    // Bit 4 or 2 reports onUpdate and bit 32 or 16 reports onDismiss.
    val dirty = changed or (if (composerImpl.i(onUpdate)) 4 else 2) or (if (composerImpl.i(onDismiss)) 32 else 16)
    if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
        // onDismiss is the first argument, so its bits are shifted down by 3. Example: 32 >> 3 =
        // 4, and 4 & 0xe = 4.
        i4_2.a(
            onDismiss,
            q0.d_2.e(1054379629, DialogButtonContent(onUpdate, 0), composerImpl),
            null,
            q0.d_2.e(1729539755, DialogButtonContent(onDismiss, 1), composerImpl),
            shimmerLambda,
            dismissLambda,
            addLambda,
            null,
            0L,
            0L,
            0L,
            0L,
            0.0f,
            null,
            composerImpl,
            ((dirty shr 3) and 0xe) or 0x1b6c30,
            16260
        )
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = RestartLambda(onUpdate, changed, 1, onDismiss)
    }
}

fun ShimmerButton(changed: Int, onClick: Vb.a_2, composer: n_2, modifier: r_2) {
    var clickAction = onClick
    val composerImpl = composer as s_2
    composerImpl.b0(1477768074)
    // 0x30 always marks the onClick slot as settled, so onClick never affects whether the body
    // runs.
    val dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed or 0x30
    if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
        // The placeholder action is created once and reused, because it is stored only when the
        // slot holds m_2.a.
        var cachedAction = composerImpl.M()
        if (cachedAction === m_2.a) {
            cachedAction = EmptyAction(3)
            composerImpl.k0(cachedAction)
        }
        val placeholderAction = cachedAction as Vb.a_2
        val metrics = ThemeHelpers.itemMetrics(composerImpl)
        val shimmerModifier = com.valentinilk.shimmer.a_2.a(modifier, composerImpl, dirty and 0xe)
        // Placeholder height: seven items with six gaps between them plus padding.
        val itemsHeight = metrics.itemHeight * 7
        // Worked example: with itemHeight 40, itemSpacing 8 and padding 16, the height is 6*8 +
        // 7*40 + 16 = 344, in the units of metrics.
        i4_2.c(
            placeholderAction,
            androidx.compose.foundation.layout.c_2.d(
                shimmerModifier,
                metrics.itemSpacing * 6 + itemsHeight + SpacingDefaults.current(composerImpl).padding
            ),
            false,
            null,
            null,
            null,
            null,
            shimmerIconLambda,
            composerImpl,
            100663302,
            252
        )
        // When the body ran, the restart block receives the cached placeholder, not the onClick
        // argument.
        clickAction = placeholderAction
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ComponentRestarter(modifier, clickAction, changed)
    }
}

fun AddItemButton(changed: Int, onAddClick: Vb.a_2, composer: n_2, modifier: r_2) {
    val composerImpl = composer as s_2
    composerImpl.b0(-703251527)
    val dirty = (if (composerImpl.i(onAddClick)) 4 else 2) or changed or (if (composerImpl.g(modifier)) 32 else 16)
    if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
        val padding = SpacingDefaults.current(composerImpl).padding
        app.core.Z(-1003410150)
        app.core.Z(212064437)
        composerImpl.q(false)
        // Inlined constraint layout: measurer, scope and state live in the slot table.
        val density = composerImpl.k(p0_2.h) as r1.c_2
        // Each object below is built once, when its slot read returns m_2.a, and is reused
        // afterwards.
        var cachedMeasurer = composerImpl.M()
        val empty: V_2 = m_2.a
        if (cachedMeasurer === empty) {
            cachedMeasurer = x1.k(density)
            composerImpl.k0(cachedMeasurer)
        }
        val measurer = cachedMeasurer as x1.k
        var cachedScope = composerImpl.M()
        if (cachedScope === empty) {
            cachedScope = x1.g()
            composerImpl.k0(cachedScope)
        }
        val layoutScope = cachedScope as x1.g
        var cachedRemeasure = composerImpl.M()
        if (cachedRemeasure === empty) {
            cachedRemeasure = i0.b_2.u(false)
            composerImpl.k0(cachedRemeasure)
        }
        val remeasureRequester = cachedRemeasure as a0
        var cachedConstraintSet = composerImpl.M()
        if (cachedConstraintSet === empty) {
            cachedConstraintSet = x1.i_2(layoutScope)
            composerImpl.k0(cachedConstraintSet)
        }
        val constraintSet = cachedConstraintSet as x1.i_2
        var cachedTracker = composerImpl.M()
        if (cachedTracker === empty) {
            val unit = Gb.C_2.a
            val policy = V_2.c
            val tracker = i0_2(unit, policy)
            composerImpl.k0(tracker)
            cachedTracker = tracker
        }
        val contentTracker = cachedTracker as a0
        // The measure policy is rebuilt whenever the measurer changes or e(257) reports a change.
        // It captures the tracker, measurer, constraint set and requester created above.
        val invalid = composerImpl.i(measurer) or composerImpl.e(257)
        var cachedPolicy = composerImpl.M()
        if (invalid || cachedPolicy === empty) {
            cachedPolicy = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequester)
            composerImpl.k0(cachedPolicy)
        }
        val measurePolicy = cachedPolicy as N_2
        var cachedHelpersChanged = composerImpl.M()
        if (cachedHelpersChanged === empty) {
            cachedHelpersChanged = RemeasureAction(0, remeasureRequester, constraintSet)
            composerImpl.k0(cachedHelpersChanged)
        }
        val onHelpersChanged = cachedHelpersChanged as Vb.a_2
        // Semantics are rebuilt only when the measurer instance changes.
        val measurerChanged = composerImpl.i(measurer)
        var cachedSemantics = composerImpl.M()
        if (measurerChanged || cachedSemantics === empty) {
            cachedSemantics = Q_2(measurer, 4)
            composerImpl.k0(cachedSemantics)
        }
        // The content receives the same tracker, scope and helper callback as the measure policy.
        l0_2.a(
            b1.m_2.b(modifier, false, cachedSemantics as k),
            q0.d_2.e(
                1200550679,
                AddItemContent(contentTracker, layoutScope, onHelpersChanged, onAddClick, padding),
                composerImpl
            ),
            measurePolicy,
            composerImpl,
            48
        )
        composerImpl.q(false)
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ComponentRestarter(onAddClick, modifier, changed, 1)
    }
}
