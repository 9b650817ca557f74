package app.stats

import app.model.StatLabel
import uitext.UiText

/** One stat card: the statistic's name and its value over the shown period. */
data class StatItem(val label: UiText, val value: StatLabel)
