package app.defaults

import heatmapmodel.HeatMapDay

/** One day's bar in a habit's daily chart. */
sealed class DailyBar {
    abstract val isToday: Boolean
}

/** A day before there was anything to log. */
data class NoDataBar(override val isToday: Boolean) : DailyBar()

/** A day with the summed quantity of its logs (0 when nothing was logged). */
data class ValueBar(
    val value: Float,
    override val isToday: Boolean,
) : DailyBar()

/** A day whose logs add up to nothing but carry a comment. */
data class CommentBar(override val isToday: Boolean) : DailyBar()

/** A filler cell before the first day, so that days line up under their weekday. */
data class BlankDay(override val isToday: Boolean) : DailyBar(), HeatMapDay
