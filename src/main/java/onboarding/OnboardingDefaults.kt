package onboarding

import app.defaults.Defaults

/**
 * The heat map on the first onboarding page before it starts moving: 140 cells rising by 1/8.
 */
val Defaults.firstPageHeatMapFrequencies: List<HeatMapRowItem>
    get() = List(140) { FrequencyCell(it / 8f, false) }
