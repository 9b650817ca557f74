/*
 * Acts either as a Compose visual transformation that inserts a date pattern's delimiter into
 * typed text, or as an encoder that keeps a dynamic header table capped at 4096 size units and
 * writes length-prefixed bytes to an okio Buffer. Each constructor gives the shared fields its own
 * meaning, so each method's casts succeed only on an instance built by the matching constructor.
 */
package hpack

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import okio.Buffer
import okio.ByteString
import java.util.Arrays

class HpackWriter : VisualTransformation {
    /** Dynamic header table, or the offset mapping when built from a [DatePattern]. */
    var entries: Any
    /**
     * In date mode this is the last delimiter position; in table mode it is the slot the next
     * entry is written to, moving downward.
     */
    var tableSize = 0
    val output: Any
    /**
     * In date mode this is the first delimiter position; in table mode it is the entry count.
     */
    var headIndex = 0
    /**
     * In date mode this is the maximum input length; in table mode it is the summed size of the
     * stored entries.
     */
    var limit = 0

    constructor(setup: DatePattern) {
        this.output = setup
        val text = setup.patternWithDelimiters
        val delimiter = setup.delimiter
        headIndex = text.indexOf(delimiter)
        tableSize = text.lastIndexOf(delimiter)
        limit = setup.patternWithoutDelimiters.length
        entries = DelimiterOffsetMapping(this)
    }

    constructor(buffer: Buffer) {
        entries = arrayOfNulls<HeaderEntry>(8)
        // Entries fill the array from its last slot toward index 0, so the newest entry sits at
        // the lowest occupied index.
        tableSize = (entries as Array<HeaderEntry?>).size - 1
        this.output = buffer
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val rawSize = text.text.length
        val value = text.text
        val maxLen = limit

        val value1: String =
            if (rawSize > maxLen) {
                value.substring(0 until maxLen)
            } else {
                value
            }

        val maxOffset = value1.length
        var key = ""

        // Inserts the delimiter after the characters that precede it in the pattern.
        for (index in 0 until maxOffset) {
            key += value1[index]
            // With pattern "dd/MM/yyyy" and delimiter '/', headIndex is 2 and tableSize is 5, so
            // input "12032024" becomes "12/03/2024", with a delimiter after indexes 1 and 3.
            if (index + 1 == headIndex || index + 2 == tableSize) {
                key += (output as DatePattern).delimiter
            }
        }
        return TransformedText(AnnotatedString(key), this.entries as OffsetMapping)
    }

    fun insertEntry(entry: HeaderEntry) {
        val delta = entry.size
        // An entry larger than the whole 4096 budget empties the table and is not stored.
        if (delta > 4096) {
            Arrays.fill(entries as Array<HeaderEntry?>, null)
            tableSize = (entries as Array<HeaderEntry?>).size - 1
            headIndex = 0
            limit = 0
            return
        }

        // Evict the stalest entries until the table fits the additional entry.
        var index = limit + delta - 4096
        if (index > 0) {
            var i = (entries as Array<HeaderEntry?>).size - 1
            var k = 0
            while (i >= tableSize && index > 0) {
                val entrySize = (entries as Array<HeaderEntry?>)[i]!!.size
                index -= entrySize
                limit -= entrySize
                headIndex--
                k++
                i--
            }
            // Shifts the surviving entries up by k slots so they stay packed against the array's
            // end.
            System.arraycopy(entries, tableSize + 1, entries, tableSize + 1 + k, headIndex)
            tableSize += k
        }

        if (headIndex + 1 > (entries as Array<HeaderEntry?>).size) {
            // The old contents go into the upper half of the doubled array, which keeps the
            // entries packed at the end.
            val array = arrayOfNulls<HeaderEntry>((entries as Array<HeaderEntry?>).size * 2)
            System.arraycopy(
                entries,
                0,
                array,
                (entries as Array<HeaderEntry?>).size,
                (entries as Array<HeaderEntry?>).size,
            )
            tableSize = (entries as Array<HeaderEntry?>).size - 1
            entries = array
        }

        (entries as Array<HeaderEntry?>)[tableSize--] = entry
        headIndex++
        limit += delta
    }

    /** Writes the length prefix followed by the bytes themselves. */
    fun writeHeader(header: ByteString) {
        // Mask 127 gives a 7-bit length prefix and leaves the top bit clear.
        writeInteger(header.size, 127, 0)
        (output as Buffer).write(header)
    }

    fun writeInteger(value: Int, prefixMask: Int, bits: Int) {
        // Values below the mask fit in the prefix. Larger values fill the prefix and send the rest
        // in 7-bit groups, low bits first, with the high bit marking that more bytes follow. For
        // example, 1337 with mask 31 gives the bytes 31, 154, 10.
        if (value < prefixMask) {
            (output as Buffer).writeByte(value or bits)
            return
        }

        (output as Buffer).writeByte(bits or prefixMask)
        var remaining =
            value - prefixMask
        while (remaining >= 128) {
            (output as Buffer).writeByte(128 or (remaining and 127))
            remaining =
                remaining ushr 7
        }
        (output as Buffer).writeByte(remaining)
    }
}
