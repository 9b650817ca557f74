package util

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable

/**
 * Maps [value] through the lookup table [fromValues] -> [toValues] (ascending, same size, not
 * empty), interpolating linearly between neighbouring entries and keeping the sign of [value];
 * the font-scale table of Compose does the lookup.
 */
fun interpolate(value: Float, fromValues: FloatArray, toValues: FloatArray): Float =
    FontScaleConverterTable(fromValues, toValues).convertSpToDp(value)
