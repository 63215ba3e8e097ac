/*
 * Provides search helpers that count the trailing zero bits of a Long by halving the window being
 * searched, and that binary-search a sorted IntArray.
 */
package app.state.list

fun countTrailingZeros(v: Long): Int = countTrailingZerosLong(v)

// count trailing zeros by binary search; returns -1 when no bit is set
internal fun countTrailingZerosLong(v: Long): Int {
    var v = v
    // When the low 32 bits are all zero, the search moves to the high word and starts the count at
    // 32; for example, 1L shl 40 becomes 1 shl 8, the 8-bit test adds 8, and the result is 40.
    if (v and 0xffffffff == 0L) {
        v = v shr 32
        var n = 32
        if (v and 0xffff == 0L) {
            n += 16
            v = v shr 16
        }
        if (v and 0xff == 0L) {
            n += 8
            v = v shr 8
        }
        if (v and 0xf == 0L) {
            n += 4
            v = v shr 4
        }
        // After the window is narrowed to one nibble, the position of its lowest set bit adds 0 to
        // 3.
        if (v and 0x1L != 0L) n += 0
        else if (v and 0x2L != 0L) n += 1
        else if (v and 0x4L != 0L) n += 2
        else if (v and 0x8L != 0L) n += 3
        else return -1
        return n
    }
    var n = 0
    if (v and 0xffff == 0L) {
        n += 16
        v = v shr 16
    }
    if (v and 0xff == 0L) {
        n += 8
        v = v shr 8
    }
    if (v and 0xf == 0L) {
        n += 4
        v = v shr 4
    }
    if (v and 0x1L != 0L) n += 0
    else if (v and 0x2L != 0L) n += 1
    else if (v and 0x4L != 0L) n += 2
    else if (v and 0x8L != 0L) n += 3
    else return -1
    return n
}

/**
 * Returns the index of v if it is found, or -(insertion point + 1) otherwise, and expects the
 * array in ascending order; searching for 4 in [1, 3, 5] returns -3.
 */
internal fun IntArray.binarySearchInts(v: Int): Int {
    // binary search
    var start = 0
    var end = size - 1

    while (start <= end) {
        // The unsigned shift halves the sum without going negative if start + end overflows Int.
        val middle = (start + end).ushr(1)
        val current = this[middle]
        when {
            v > current -> start = middle + 1
            v < current -> end = middle - 1
            // key found
            else -> return middle
        }
    }
    return -(start + 1)
}
