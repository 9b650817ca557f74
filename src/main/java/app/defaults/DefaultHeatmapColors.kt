package app.defaults

/**
 * The colours offered for boards and the app theme, as ARGB; the first is the default seed colour.
 */
object DefaultHeatmapColors {
    val values: List<Int> = listOf(
        Defaults.appSeedColor,
        Defaults.heatMapColor,
        0xFF4F86F7.toInt(),
        0xFFF4A259.toInt(),
        0xFFE15A97.toInt(),
        0xFF9B5DE5.toInt(),
    )
}
