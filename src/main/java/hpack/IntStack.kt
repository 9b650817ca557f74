package hpack

/**
 * Growable `IntArray` with a cursor [size]; [size] also serves as a presence bitmask for [setAt] and
 * [isBitSet].
 */
class IntStack {
    var size = 0
    var data: IntArray

    /**
     * Both branches start at capacity 10; packed is ignored.
     */
    constructor(variant: Int, @Suppress("UNUSED_PARAMETER") packed: Boolean) {
        data = when (variant) {
            2 -> IntArray(10)
            else -> IntArray(10)
        }
    }

    constructor(capacity: Int) {
        data = IntArray(capacity)
    }

    fun isBitSet(index: Int): Boolean = (size shr index) and 1 != 0

    fun peekOrDefault(default: Int): Int {
        val top = size - 1
        // An empty stack returns default instead of reading data.
        return if (top >= 0) data[top] else default
    }

    /**
     * Callers must not pop when size is 0.
     */
    fun pop(): Int = data[--size]

    fun push(value: Int) {
        if (size >= data.size) {
            // Doubles capacity: 10 grows to 20, then 40.
            data = data.copyOf(data.size * 2)
        }
        data[size++] = value
    }

    fun pushTriple(a: Int, b: Int, sum0: Int) {
        if (size + 3 >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        // a and b are stored offset by sum0: a=1, b=4, sum0=10 stores 11, 14, 10.
        data[size] = a + sum0
        data[size + 1] = b + sum0
        data[size + 2] = sum0
        size += 3
    }

    fun pushQuad(a: Int, b: Int, c: Int, sum0: Int) {
        if (size + 4 >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        data[size] = a
        data[size + 1] = b
        data[size + 2] = c
        data[size + 3] = sum0
        size += 4
    }

    /** Quicksorts the three-int entries between [start] and [end] by their first, then second value. */
    fun sortRange(start: Int, end: Int) {
        if (start >= end) return
        var pivot = start - 3
        for (i in start until end step 3) {
            val valueAtI = data[i]
            val valueAtEnd = data[end]
            if (valueAtI < valueAtEnd || (valueAtI == valueAtEnd && data[i + 1] <= data[end + 1])) {
                swapEntries(pivot + 3, i)
                pivot += 3
            }
        }
        swapEntries(pivot + 3, end)
        sortRange(start, pivot)
        // The pivot now sits at pivot + 3, so the right half starts one entry later.
        sortRange(pivot + 6, end)
    }

    /** Stores [value] at [index] and marks its bit in [size]; ignored when [index] is out of range. */
    fun setAt(index: Int, value: Int) {
        if (index >= data.size) return
        size = size or (1 shl index)
        data[index] = value
    }

    /**
     * source and target are entry start indices; all three ints move together.
     */
    fun swapEntries(source: Int, target: Int) {
        var temp = data[source]
        data[source] = data[target]
        data[target] = temp
        temp = data[source + 1]
        data[source + 1] = data[target + 1]
        data[target + 1] = temp
        temp = data[source + 2]
        data[source + 2] = data[target + 2]
        data[target + 2] = temp
    }
}
