package hpack

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Cursor offsets between the typed digits and the text with both delimiters inserted. The writer's
 * headIndex and tableSize hold the first and last delimiter positions of the pattern, and limit the
 * pattern's length without delimiters.
 */
class DelimiterOffsetMapping(private val writer: HpackWriter) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int {
        if (offset < writer.headIndex) return offset
        if (offset < writer.tableSize) return offset + 1
        if (offset <= writer.limit) return offset + 2
        return writer.limit + 2
    }

    override fun transformedToOriginal(offset: Int): Int {
        if (offset <= writer.headIndex - 1) return offset
        if (offset <= writer.tableSize - 1) return offset - 1
        if (offset <= writer.limit + 1) return offset - 2
        return writer.limit
    }
}
