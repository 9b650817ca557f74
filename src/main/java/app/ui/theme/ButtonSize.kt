package app.ui.theme

/**
 * The size of the app's main buttons: the share of the width they take, their height and corner
 * radius in dp.
 */
data class ButtonSize(val widthFraction: Float, val height: Float, val cornerRadius: Float)
