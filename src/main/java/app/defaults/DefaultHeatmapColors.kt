package app.defaults

/**
 * Sample log amounts for the heat map preview of the board creator, one per day, oldest first.
 * They rise and fall over three-week cycles so that every shade of the chosen colour shows.
 */
object DefaultHeatmapColors {
    const val DAYS = 70

    val values: List<Float> = List(DAYS) { day -> ((day + 7) % 21 + 0.01f) * 100.0f }
}
