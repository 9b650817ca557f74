package app.ui.palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.color.ColorPair
import app.color.PaletteProvider
import app.color.TonalPalette

/** The tonal palette that board cards take their colours from, as the theme provides it. */
@Composable
fun boardPalette(): TonalPalette = PaletteProvider.paletteOf(currentComposer)

/** The content and container colours of a board of [color]. */
fun TonalPalette.colorsFor(color: Color): ColorPair = selectPair(computeTones(color.value.toLong()))

/**
 * The palette of the light theme (content tone 40, container tone 90) or of the dark theme
 * (content tone 80, container tone 30); the indices are positions in PaletteTones.TONES.
 */
fun boardTonalPalette(dark: Boolean): TonalPalette = if (dark) TonalPalette(8, 3) else TonalPalette(4, 9)

@Suppress("UNCHECKED_CAST")
val LocalBoardPalette: ProvidableCompositionLocal<TonalPalette>
    get() = PaletteProvider.paletteLazy.value as ProvidableCompositionLocal<TonalPalette>
