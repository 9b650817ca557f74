/*
 * Maps font sizes between sp and dp through two parallel tables, handing them to interpolate in
 * the order each direction needs. Equality, hashing and the string form use the array contents, so
 * two converters built from equal tables are equal.
 */
package app.fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as FontConverter
import util.interpolate

/**
 * Converts font sizes between sp and dp by interpolating over two lookup tables of equal length.
 */
class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray,
) : FontConverter {
    init {
        // Index i of one table pairs with index i of the other, so the lengths must match.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * The tables are passed in the reverse order from convertSpToDp.
     */
    override fun convertDpToSp(dp: Float) = interpolate(dp, toDpValues, fromSpValues)

    override fun convertSpToDp(sp: Float) = interpolate(sp, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        val result = fromSpValues.contentHashCode() * 31
        return toDpValues.contentHashCode() + result
    }

    override fun toString(): String =
        "FontScaleConverter{fromSpValues=" + fromSpValues.contentToString() +
            ", toDpValues=" + toDpValues.contentToString() + "}"
}
