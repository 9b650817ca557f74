/*
 * Checks HpackWriter's bytes and its dynamic table. Integers and length-prefixed strings are read
 * back from the Buffer it writes into, and repeated inserts show how the table evicts entries.
 */
package hpack

import androidx.compose.ui.text.AnnotatedString
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test

class HpackWriterTest {
    @Test
    fun writesPrefixedIntegersAndLengthPrefixedBytes() {
        val out = Buffer()
        val writer = HpackWriter(out)
        writer.writeInteger(10, 31, 0)
        writer.writeInteger(1337, 31, 0)
        // With a prefix maximum of 31, the value 10 fits in one byte. 1337 becomes 31, then the
        // remaining 1306 in 7-bit groups: 1306 % 128 = 26, which with the continuation bit gives
        // 154, then 1306 / 128 = 10.
        assertEquals(listOf(10, 31, 154, 10), out.readByteArray().map { it.toInt() and 0xff })
        writer.writeHeader("abc".encodeUtf8())
        assertEquals("03616263", out.readByteString().hex())
    }

    @Test
    fun dynamicTableEvictsOldestEntriesPastBudget() {
        val writer = HpackWriter(Buffer())
        val big = HeaderEntry("n".encodeUtf8(), "v".repeat(2000).encodeUtf8()) // 2033 bytes
        repeat(3) { writer.insertEntry(big) }
        // the third entry pushes out the first; two remain within 4096
        assertEquals(2, writer.headIndex)
        assertEquals(2 * 2033, writer.limit)
        // This entry alone takes 1 + 5000 + 32 = 5033 bytes, more than the table allows, so
        // inserting it leaves the table empty.
        writer.insertEntry(HeaderEntry("n".encodeUtf8(), "v".repeat(5000).encodeUtf8()))
        assertEquals(0, writer.headIndex)
        assertEquals(0, writer.limit)
    }

    @Test
    fun insertsDelimitersAndMapsOffsets() {
        val transformation = HpackWriter(DatePattern("MM/dd/yyyy", '/'))
        val result = transformation.filter(AnnotatedString("122520241"))
        assertEquals("12/25/2024", result.text.text)
        val mapping = result.offsetMapping
        assertEquals(listOf(0, 1, 3, 4, 5, 10), listOf(0, 1, 2, 3, 4, 8).map(mapping::originalToTransformed))
        assertEquals(listOf(0, 1, 2, 3, 8), listOf(0, 2, 3, 4, 10).map(mapping::transformedToOriginal))
    }
}
