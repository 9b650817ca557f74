/*
 * For each index in items, maps dif with mapRangeClamped from the start bounds to the end bounds,
 * clamps the result into the end range and eases it with the animator's interpolator. It then
 * moves that item's bounds and shadow toward its target. Invocation changes only the AnimatedItem
 * objects, so repeated calls with a growing dif drive the animation.
 */
package app.animation2

import app.chart.AnimatedItem
import app.graphics.Index
import app.math.mapRangeClamped

class ChartInterpolator(
    val animator: ChartAnimator,
    val items: ArrayList<Index>,
    val startBounds: Array<Array<Pair<Number, Number>>>,
    val endBounds: Array<Array<Pair<Number, Number>>>,
    val animatedItems: Array<Array<AnimatedItem>>
) : (TimedValue, Long, Float) -> Unit {
    override fun invoke(p1: TimedValue, dif: Long, p3: Float) {
        // Each Index destructures to i and j, which index the parallel arrays startBounds,
        // endBounds and animatedItems.
        items.forEach { (i, j) ->
            val mappedAmount = mapRangeClamped(
                dif,
                startBounds[i][j].first.toFloat(),
                startBounds[i][j].second.toFloat(),
                endBounds[i][j].first.toFloat(),
                endBounds[i][j].second.toFloat()
            )
            // coerceIn throws if an end range's first value exceeds its second.
            val amount = mappedAmount.coerceIn(
                endBounds[i][j].first.toFloat(),
                endBounds[i][j].second.toFloat()
            )
            val animatedItem = animatedItems[i][j]
            val easedAmount = animator.interpolator.getInterpolation(amount)
            // Center the current bounds on the target, then grow them from the top-left corner
            val halfWidth = animatedItem.bounds.width() / 2f
            animatedItem.bounds.left =
                animatedItem.target.bounds.centerX() - halfWidth
            animatedItem.bounds.right =
                animatedItem.target.bounds.centerX() + halfWidth
            val halfHeight = animatedItem.bounds.height() / 2f
            animatedItem.bounds.top =
                animatedItem.target.bounds.centerY() - halfHeight
            animatedItem.bounds.bottom =
                animatedItem.target.bounds.centerY() + halfHeight
            // Example: target width 100, current width 40, target centerX 200 gives left 180;
            // eased 0.5 gives right 230.
            animatedItem.bounds.right =
                animatedItem.bounds.left + animatedItem.target.bounds.width() * easedAmount
            animatedItem.bounds.bottom =
                animatedItem.bounds.top + animatedItem.target.bounds.height() * easedAmount
            // A null shadow is skipped, and a null target alpha counts as 0.
            animatedItem.shadow?.alpha = (animatedItem.target.alpha ?: 0f) * easedAmount
        }
    }
}
