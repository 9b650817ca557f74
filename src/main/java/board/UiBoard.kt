package board

import app.defaults.DailyBar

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
    val logQuantityText: String?, // null -> no logs exists

    // One bar per day of the shown weeks, oldest first, and the total of all logs
    val bars: List<DailyBar> = emptyList(),
    val progress: Float = 0f,
)
