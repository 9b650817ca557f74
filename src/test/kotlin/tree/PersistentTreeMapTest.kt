package tree

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Random

class PersistentTreeMapTest {
    private val order = Comparator<Any?> { a, b -> (a as Int).compareTo(b as Int) }

    /** Returns the black height; fails on a red right link, two reds in a row or unequal heights. */
    private fun check(node: TreeNode): Int {
        if (node.isEmpty) return 1
        assertFalse("red right link", node.right.isRed)
        if (node.isRed) assertFalse("two reds in a row", node.left.isRed)
        val left = check(node.left)
        assertEquals("black height", left, check(node.right))
        return left + if (node.isRed) 0 else 1
    }

    private fun keys(map: PersistentMap) = map.iterator().asSequence().toList()

    @Test
    fun keepsOrderAndBalanceThroughInsertsAndRemovals() {
        val random = Random(7)
        var map: PersistentMap = PersistentTreeMap(EmptyNode.INSTANCE, order)
        val expected = sortedSetOf<Int>()
        repeat(600) {
            val key = random.nextInt(300)
            val before = map
            val beforeKeys = keys(before)
            if (random.nextInt(3) == 0) {
                map = map.remove(key)
                expected.remove(key)
            } else {
                map = map.put(key, "v$key")
                expected.add(key)
            }
            // the old map is untouched
            assertEquals(beforeKeys, keys(before))
            val root = (map as PersistentTreeMap).root
            assertFalse(root.isRed)
            check(root)
            assertEquals(expected.toList(), keys(map))
            assertEquals(expected.size, map.size())
        }
        assertEquals(expected.first(), map.firstKey())
        assertEquals(expected.last(), map.lastKey())
        assertEquals(expected.filter { it >= 150 }, map.iteratorFrom(150).asSequence().toList())
        val absent = (0 until 300).first { it !in expected }
        assertSame(map, map.remove(absent))
        assertTrue(map.contains(expected.first()))
        assertEquals("v${expected.first()}", (map as PersistentTreeMap).findNode(expected.first())!!.value)
    }
}
