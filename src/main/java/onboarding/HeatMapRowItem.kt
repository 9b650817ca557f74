package onboarding

/**
 * One cell of a heat map row; [value] sets how strongly it is coloured.
 */
interface HeatMapRowItem {
    val value: Float
}

data class FrequencyCell(override val value: Float, val isSelected: Boolean) : HeatMapRowItem
