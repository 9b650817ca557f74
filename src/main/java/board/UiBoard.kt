package board

import app.defaults.DailyBar
import app.defaults.ValueBar
import util.BoardHelpers

/**
 * Display model for one board; logQuantityText is null when no logs exist.
 */
data class UiBoard (
    // Raw board info
    val id: String,
    val name: String,
    val description: String,
    val unit: String,
    val colorValue: Int,
    val normalizedLogs: List<Float>,

    // Logs data
    val todaysLogAmount: Float,
    val logQuantityText: String?,

    // One bar per day of the shown weeks, oldest first, and the total of all logs
    val bars: List<DailyBar> = emptyList(),
    val progress: Float = 0f,
) {
    /**
     * The board as the load job builds it: its daily bars, the total of its logs and the label of
     * one entry (null for an entry of 1), kept as [logQuantityText].
     */
    constructor(
        id: String,
        name: String,
        description: String,
        unit: String,
        color: Int,
        dailyBars: List<DailyBar>,
        calculatePreciseGoal: Float,
        calculatePreciseGoalEntry: String?,
    ) : this(
        id, name, description, unit, color, normalize(dailyBars),
        (dailyBars.lastOrNull() as? ValueBar)?.value ?: 0f, calculatePreciseGoalEntry, dailyBars, calculatePreciseGoal,
    )

    /**
     * Each of [bars] as a share of the highest day's total, from 0 to 1; days without logs are 0.
     * It follows the bars, also where only they were updated.
     */
    val logs: List<Float>
        get() = normalize(bars)

    /** The board's colour as a packed ARGB value. */
    val color: Int
        get() = colorValue

    val total: Float
        get() = progress

    /** The total with its unit, e.g. "12 km"; empty while nothing is logged. */
    val subtitle: String
        get() = if (progress == 0f) "" else "${BoardHelpers.formatQuantity(progress)} $unit".trim()

    companion object {
        fun normalize(bars: List<DailyBar>): List<Float> {
            val values = bars.map { (it as? ValueBar)?.value ?: 0f }
            val highest = values.maxOrNull() ?: 0f
            return values.map { if (highest > 0f) it / highest else 0f }
        }
    }
}
