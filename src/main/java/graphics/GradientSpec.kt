package graphics

import androidx.compose.ui.graphics.Color

/** A linear gradient: colors, optional stops, and start and end offsets packed as x and y float bits. */
data class GradientSpec(val colors: List<Color>, val stops: List<Float>?, val start: Long, val end: Long)

/** Colors with their positions, index-aligned. */
data class GradientStops(val colors: List<Color>, val stops: List<Float>)

/** Colors with their positions, index-aligned. */
data class PackedGradientStops(val colors: List<Color>, val stops: List<Float>)
