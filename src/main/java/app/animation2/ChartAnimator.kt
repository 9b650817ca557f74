package app.animation2

import android.animation.TimeInterpolator
import app.graphics.Index

/** What [ChartInterpolator] eases its items' growth with. */
interface ChartAnimator {
    val interpolator: TimeInterpolator
}

/** [ChartInterpolator] destructures each listed item into its row and column. */
operator fun Index.component1(): Int = row

operator fun Index.component2(): Int = col
