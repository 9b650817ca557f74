/*
 * Checks that the Uuid type prints in the 8-4-4-4-12 hex form of java.util.UUID and orders by its
 * two halves compared as unsigned values.
 */
package app.uuid

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Random
import java.util.UUID

class UuidTest {
    @Test
    fun formatsAsFiveHexGroupsLikeJavaUuid() {
        assertEquals("00000000-0000-0000-0000-000000000000", Uuid.NIL.toString())
        // The negative low half is 0xa716446655440000 as a signed Long.
        assertEquals("550e8400-e29b-41d4-a716-446655440000", Uuid(0x550e8400e29b41d4, -0x58e9bb99aabc0000).toString())
        val random = Random(1)
        repeat(50) {
            val msb = random.nextLong()
            val lsb = random.nextLong()
            assertEquals(UUID(msb, lsb).toString(), Uuid(msb, lsb).toString())
        }
    }

    @Test
    fun comparesHalvesUnsigned() {
        val low = Uuid(Long.MAX_VALUE, -1)
        val high = Uuid(Long.MIN_VALUE, 0)
        // Unsigned, Long.MIN_VALUE (0x8000…) is above Long.MAX_VALUE (0x7FFF…), and -1 is the
        // largest half.
        assertTrue(low < high)
        assertTrue(Uuid(1, 1) < Uuid(1, -1))
        assertEquals(0, Uuid(5, 6).compareTo(Uuid(5, 6)))
        assertEquals(Uuid(5, 6), Uuid(5, 6))
    }
}
