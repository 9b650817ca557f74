package board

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
)
